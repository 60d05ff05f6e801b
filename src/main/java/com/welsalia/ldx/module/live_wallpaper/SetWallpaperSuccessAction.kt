/*
 * Success handler for the coroutine launched in MediaScanAndDownloadAction: it marks the item's
 * ringStatus, persists the item and shows a confirmation toast.
 */
package com.welsalia.ldx.module.live_wallpaper

import com.welsalia.ldx.data.bean.LiveWallpaperData
import kotlinx.coroutines.CoroutineScope
import toast.ToastHelper

/**
 * 设置来电铃声成功操作
 */
class SetWallpaperSuccessAction(
    private val item: LiveWallpaperData,
    private val fragment: LiveWallpaperFragment
) : suspend (CoroutineScope, Unit) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, result: Unit) {
        item.ringStatus.set(true)
        LiveWallpaperViewModel.saveWallpaperData(item)
        ToastHelper.show("来电铃声设置成功")
    }
}
