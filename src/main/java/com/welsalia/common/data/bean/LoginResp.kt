package com.welsalia.common.data.bean

/**
 * Token answer of the maker's server; user_info is set on sign-in.
 */
class LoginResp<T> {
    var access_token: String = ""
    var refresh_token: String = ""
    var expires_in: Long = 0
    var user_info: T? = null
}
