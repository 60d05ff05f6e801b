/*
 * Uploads an ad's revenue value derived from its eCPM, and logs any failure instead of throwing it
 * to the caller.
 */
package com.welsalia.common

import com.anythink.core.api.ATAdInfo
import logging.Logger

suspend fun adLtvUpload(info: ATAdInfo) {
    try {
        //上传广告价值
        val ecpm = (info.ecpm / 10).toFloat()
        AhzyCommonManager.uploadAdLtv(ecpm)
    } catch (e: Throwable) {
        Logger.log("addAdShowCount storeAdvertisingAddUserAdLtv error: $e")
    }
}
