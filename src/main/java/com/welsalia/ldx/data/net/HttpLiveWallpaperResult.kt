/*
 * Response envelope with a status code, a list of items and a message.
 */
package com.welsalia.ldx.data.net

class HttpLiveWallpaperResult<T> {
    var code: Int = 0
    var data: List<T>? = null
    var msg: String? = null
}
