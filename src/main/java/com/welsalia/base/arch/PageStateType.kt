/*
 * The states a page shows; PageStateView hides its container on NORMAL.
 */
package com.welsalia.base.arch

enum class PageStateType {
    NORMAL, LOADING, EMPTY, ERROR
}
