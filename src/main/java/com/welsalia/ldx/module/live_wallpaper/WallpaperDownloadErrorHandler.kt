/*
 * Called when the coroutine in MediaScanAndDownloadAction fails. It sets the downloaded file as
 * the incoming-call ringtone through the view model, with LiveWallpaperApplyAction as the
 * callback; the error is not inspected.
 */
package com.welsalia.ldx.module.live_wallpaper

import com.welsalia.ldx.data.bean.LiveWallpaperData
import kotlinx.coroutines.CoroutineScope

/**
 * 协程执行失败时的处理
 */
class WallpaperDownloadErrorHandler(
    private val fragment: LiveWallpaperFragment,
    private val destFileDie: String,
    private val destFileName: String,
    private val item: LiveWallpaperData
) : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, error: Throwable) {
        fragment.viewModel.setIncomingCallRingtone(
            fragment.requireActivity(),
            "$destFileDie$destFileName",
            LiveWallpaperApplyAction(item, fragment)
        )
    }
}
