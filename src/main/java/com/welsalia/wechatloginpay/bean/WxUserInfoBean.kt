package com.welsalia.wechatloginpay.bean

/** WeChat's user-info answer (fields as WeChat names them). */
class WxUserInfoBean {
    var city: String? = null
    var country: String? = null
    var headimgurl: String? = null
    var nickname: String? = null
    var openid: String? = null
    var privilege: List<String>? = null
    var province: String? = null
    var sex: Int? = null
    var unionid: String? = null
}
