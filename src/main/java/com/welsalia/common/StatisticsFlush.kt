/*
 * Flushes pending statistics records through StatisticsRepository and must be called from a
 * coroutine.
 */
package com.welsalia.common

import com.welsalia.statistics.StatisticsRepository

suspend fun statisticsFlush() {
    StatisticsRepository.flush()
}
