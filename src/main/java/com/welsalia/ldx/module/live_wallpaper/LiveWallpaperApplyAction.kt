/*
 * Sets the item's ringStatus flag and persists the item; WallpaperDownloadErrorHandler passes it
 * as its callback.
 */
package com.welsalia.ldx.module.live_wallpaper

import com.welsalia.ldx.data.bean.LiveWallpaperData

/**
 * 标记铃声已设置并保存
 */
class LiveWallpaperApplyAction(
    private val item: LiveWallpaperData,
    private val fragment: LiveWallpaperFragment
) : () -> Unit {
    override fun invoke() {
        item.ringStatus.set(true)
        LiveWallpaperViewModel.saveWallpaperData(item)
    }
}
