package com.welsalia.base.arch.list.loadmore

/** Which end of the list asks for another page when it is scrolled into view; NONE asks for none. */
enum class LoadMoreType {
    MORE, PRE, NONE
}
