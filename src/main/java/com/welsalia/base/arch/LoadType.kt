package com.welsalia.base.arch

/**
 * FETCH is the first load of a page, REFRESH a reload from the first page, MORE the next page and
 * PRE the page before the first one shown.
 */
enum class LoadType {
    FETCH, REFRESH, MORE, PRE
}
