/*
 * Response envelope with a status code, one data object and a message.
 */
package com.welsalia.ldx.data.net

class HttpTabResult<T> {
    var code: Int = 0
    var data: T? = null
    var msg: String? = null
}
