package com.welsalia.statistics.db.entity

/**
 * One login-log record: an app start on a device.
 */
class StatisticsEntity(
    var time: Long = 0,
    var deviceNum: String = "",
    var versionNum: Int = 0,
)
