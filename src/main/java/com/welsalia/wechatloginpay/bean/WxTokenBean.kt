package com.welsalia.wechatloginpay.bean

/** WeChat's access-token answer (fields as WeChat names them). */
class WxTokenBean {
    var access_token: String? = null
    var errcode: Int? = null
    var errmsg: String? = null
    var expires_in: Int? = null
    var refresh_token: String? = null
    var openid: String? = null
    var scope: String? = null
    var unionid: String? = null
}
