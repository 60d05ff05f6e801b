/*
 * WeChat token answer; when unionid is null, sign-in uses openid instead.
 */
package com.welsalia.common.data.bean

class WxTokenBean(
    val access_token: String,
    val errcode: Int?,
    val errmsg: String?,
    val expires_in: Int?,
    val refresh_token: String,
    val openid: String,
    val scope: String,
    val unionid: String?,
)
