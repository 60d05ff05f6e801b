package com.welsalia.base.arch

/** How a page shows its states; [emptyLayoutId] 0 shows a plain "no data" text. */
class PageConfig {
    var emptyLayoutId: Int = 0
}
