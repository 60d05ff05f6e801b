/*
 * Counts vipCountDown down in an endless loop, subtracting each random pause of 10 to 49 ms from
 * the stored value. The value wraps to 3599999 when it reaches zero. The loop ends only when the
 * coroutine is cancelled during delay.
 */
package com.welsalia.ldx.module.live_wallpaper

import kotlinx.coroutines.delay
import kotlin.random.Random

/**
 * VIP倒计时协程类
 * 在协程中循环更新 vipCountDown，每次随机延迟 10-50ms
 */
internal class CountdownTickerCoroutine(private val viewModel: LiveWallpaperViewModel) {
    suspend fun tick() {
        // 初始化随机间隔
        var tickDelay = Random.nextLong(10, 50)

        // 延迟指定毫秒
        delay(tickDelay)

        // 循环倒计时
        while (true) {
            // The !! requires vipCountDown to hold a value before tick runs. For example, a value
            // of 30 with a 40 ms pause gives -10, which the check below resets.
            var updatedValue = viewModel.vipCountDown.value!! - tickDelay
            // 倒计时结束后重新从 3599999 毫秒开始
            if (updatedValue <= 0) {
                updatedValue = 3599999L
            }

            viewModel.vipCountDown.value = updatedValue

            // 获取新的随机延迟
            tickDelay = Random.nextLong(10, 50)

            // 延迟指定毫秒
            delay(tickDelay)
        }
    }
}
