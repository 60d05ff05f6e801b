/*
 * Response wrapper with a status code, a message and a non-null HotData payload.
 */
package com.welsalia.ldx.data.net

import com.welsalia.ldx.data.bean.HotData

data class HttpHotResult(
    val code: Int,
    val data: HotData,
    val msg: String
)
