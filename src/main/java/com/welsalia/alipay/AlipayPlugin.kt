package com.welsalia.alipay

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.welsalia.common.plugin.IAlipayPlugin

/** Pays through the Alipay SDK; only result status 9000 counts as paid. */
class AlipayPlugin : IAlipayPlugin {
    override fun pay(activity: Activity, orderString: String): Pair<Boolean, Pair<Int, String>?> {
        val result = PayTask(activity).payV2(orderString, true)
        val status = result["resultStatus"]
        return if (status == "9000") {
            true to null
        } else {
            false to ((status?.toIntOrNull() ?: 4000) to (result["memo"] ?: "alipay failed"))
        }
    }
}
