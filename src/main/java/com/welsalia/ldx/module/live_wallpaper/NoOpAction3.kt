/*
 * Fills a no-argument callback slot when nothing should run.
 */
package com.welsalia.ldx.module.live_wallpaper

/**
 * 空操作动作
 */
internal object NoOpAction3 : () -> Unit {
    override fun invoke() {
        // 空操作
    }
}
