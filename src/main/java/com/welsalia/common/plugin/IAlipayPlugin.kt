package com.welsalia.common.plugin

import android.app.Activity

/**
 * Pays a signed Alipay order string. Answers (paid, (error code, message) when not paid). Runs on
 * a background thread.
 */
interface IAlipayPlugin {
    fun pay(activity: Activity, orderString: String): Pair<Boolean, Pair<Int, String>?>?
}
