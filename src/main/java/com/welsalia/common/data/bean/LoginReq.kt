package com.welsalia.common.data.bean

class LoginReq(
    var channel: String,
    var deviceId: String,
    var nickName: String? = null,
    var headimgurl: String? = null,
)
