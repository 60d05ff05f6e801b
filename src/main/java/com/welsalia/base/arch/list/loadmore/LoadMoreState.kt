/*
 * Footer states; CommonAdapter shows its footer for LOADING, END and ERROR.
 */
package com.welsalia.base.arch.list.loadmore

enum class LoadMoreState {
    STATE_NONE, STATE_LOADING, STATE_FINISHED, STATE_END, STATE_ERROR
}
