/*
 * Alipay sign status answer; false until the server says it is signed.
 */
package com.welsalia.common.data.bean

class AlipaySignStatusResp {
    var signed: Boolean = false
}
