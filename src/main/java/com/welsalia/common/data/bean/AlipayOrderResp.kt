package com.welsalia.common.data.bean

/**
 * body is the signed order string handed to the Alipay plugin.
 */
class AlipayOrderResp {
    var body: String = ""
}
