/*
 * WeChat order answer: the signed pay parameters, empty by default, and the trade number.
 */
package com.welsalia.common.data.bean

class WePayOrderResp {
    var signMap: SignMap = SignMap()
    var outTradeNo: String? = null
}
