/*
 * Reports an ad-display count as an AD_UP event carrying the op's value under "num"; any throwable
 * from the upload is only logged, never rethrown.
 */
package com.welsalia.common

import com.welsalia.common.data.bean.StoreAdvertisingEventOp
import logging.Logger

object AdShowCountUploadCoroutine {

    suspend fun upload(op: StoreAdvertisingEventOp) {
        try {
            Logger.log("storeAdvertisingUserAdUpUpload")
            AhzyCommonManager.uploadEvent("AD_UP", mapOf("num" to op.opValue))
        } catch (e: Throwable) {
            Logger.log("addAdShowCount storeAdvertisingUserAdUpUpload error: $e")
        }
    }
}
