package com.welsalia.common.data.bean

/**
 * body is the sign request handed to the Alipay plugin; recordId is queried afterwards.
 */
class ApplyAlipaySignResp {
    var body: String = ""
    var recordId: Long = 0
}
