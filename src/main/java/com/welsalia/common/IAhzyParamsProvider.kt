package com.welsalia.common

/**
 * Implemented by the Application: the parameters sent with every request to the maker's server.
 */
interface IAhzyParamsProvider {
    fun refresh()
    fun getAppKey(): String
}
