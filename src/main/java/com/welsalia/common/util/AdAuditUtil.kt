package com.welsalia.common.util

import android.content.Context
import com.alibaba.fastjson.JSON
import com.welsalia.common.AhzyApplication
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.data.bean.AdOptionInfo
import device.DeviceIdHelper
import logging.Logger

/**
 * The server's feature switches and store-review flag. The last answer is kept in preferences, so
 * a cold start reads the switches before the new answer arrives.
 */
object AdAuditUtil {
    private var info = AdOptionInfo()

    private fun prefs(ctx: Context) = ctx.getSharedPreferences("ahzy_ad_option", Context.MODE_PRIVATE)

    fun restore(ctx: Context) {
        prefs(ctx).getString("info", null)?.let { info = JSON.parseObject(it, AdOptionInfo::class.java) }
    }

    suspend fun refresh(app: AhzyApplication) {
        try {
            val api by app.ahzyApi
            info = api.getAdOptionInfo(
                app.getAppKey(), app.versionCode, AhzyCommonManager.getUmengChannel(app), DeviceIdHelper.getDeviceId(app)
            )
            prefs(app).edit().putString("info", JSON.toJSONString(info)).apply()
        } catch (e: Exception) {
            Logger.log("getAdOptionInfo error: $e")
        }
    }

    fun isOperationEnabled(name: String) = !info.auditStatus && name in info.operations

    fun isAuditing() = info.auditStatus

    /** Promotions (the VIP discount) show only outside review. */
    fun isEnabled() = !info.auditStatus
}
