// Stand-in for the Alipay SDK's PayTask: the Alipay app is absent, so every payment answers "cancelled" (6001), unpaid.
package com.alipay.sdk.app

import android.app.Activity

class PayTask(activity: Activity) {
    fun payV2(orderInfo: String, isShowPayLoading: Boolean): Map<String, String> =
        mapOf("resultStatus" to "6001", "memo" to "用户中途取消", "result" to "")
}
