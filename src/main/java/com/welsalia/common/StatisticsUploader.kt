/*
 * Acts as the statistics upload target. It sends batches of entities to the login-log endpoint
 * tagged with the app's channel, and it supplies the version code and device ID from the
 * application.
 */
package com.welsalia.common

import com.welsalia.statistics.StatisticsUploadTarget
import com.welsalia.statistics.db.entity.StatisticsEntity
import device.DeviceIdHelper
import logging.Logger

class StatisticsUploader(val app: AhzyApplication) : StatisticsUploadTarget {

    override val versionCode: Int
        get() = app.versionCode

    /**
     * Returns true on success; any Exception is logged and turned into false rather than thrown.
     */
    override suspend fun uploadStatistics(entities: List<StatisticsEntity>): Boolean {
        try {
            val ahzyApi by app.ahzyApi
            val umengChannel = AhzyCommonManager.getUmengChannel(app)
            ahzyApi.uploadLoginLog(entities, umengChannel)
            return true
        } catch (e: Exception) {
            Logger.log("upload statisticsEntity fail: $e")
            return false
        }
    }

    override fun getDeviceId(): String {
        return DeviceIdHelper.getDeviceId(app)
    }
}
