/*
 * Supplies the device id, version code and upload call that StatisticsRepository uses.
 */
package com.welsalia.statistics

import com.welsalia.statistics.db.entity.StatisticsEntity

interface StatisticsUploadTarget {
    val versionCode: Int

    suspend fun uploadStatistics(entities: List<StatisticsEntity>): Boolean

    fun getDeviceId(): String
}
