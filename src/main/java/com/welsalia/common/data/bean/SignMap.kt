package com.welsalia.common.data.bean

/**
 * WeChat pay parameters signed by the server.
 */
class SignMap {
    var appid: String = ""
    var partnerid: String = ""
    var prepayid: String = ""
    var nonceStr: String = ""
    var timeStamp: String = ""
    var `package`: String = ""
    var sign: String = ""
}
