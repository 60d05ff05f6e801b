package com.welsalia.statistics

import com.welsalia.statistics.db.entity.StatisticsEntity

/**
 * Holds login-log records until the upload target accepts them.
 */
object StatisticsRepository {
    private var target: StatisticsUploadTarget? = null
    private val pending = mutableListOf<StatisticsEntity>()

    /** Sets the upload target and records this app start. */
    fun init(target: StatisticsUploadTarget) {
        this.target = target
        synchronized(pending) {
            pending += StatisticsEntity(System.currentTimeMillis(), target.getDeviceId(), target.versionCode)
        }
    }

    suspend fun flush() {
        val target = target ?: return
        val batch = synchronized(pending) { pending.toList() }
        if (batch.isNotEmpty() && target.uploadStatistics(batch)) {
            synchronized(pending) { pending.removeAll(batch) }
        }
    }
}
