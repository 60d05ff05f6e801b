package com.welsalia.ldx.data.bean

/** One page of a list. */
class HotData {
    var records: List<ItemData>? = null
    var total: Int = 0
}
