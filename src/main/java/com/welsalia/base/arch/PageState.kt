/*
 * Pairs what a page shows with the kind of load behind it.
 */
package com.welsalia.base.arch

data class PageState(val type: PageStateType, val loadType: LoadType)
