/*
 * Runs after a download. It requests a media scan of the saved file, then launches
 * saveWallpaperCoroutine in the view model. Success goes to SetWallpaperSuccessAction and failure
 * to WallpaperDownloadErrorHandler.
 */
package com.welsalia.ldx.module.live_wallpaper

import android.content.Intent
import android.net.Uri
import com.welsalia.ldx.data.bean.LiveWallpaperData
import java.io.File

/**
 * 媒体扫描和下载操作
 */
class MediaScanAndDownloadAction(
    private val item: LiveWallpaperData,
    private val fragment: LiveWallpaperFragment,
    private val destFileDie: String,
    private val destFileName: String
) : () -> Unit {
    override fun invoke() {
        fragment.requireContext().sendBroadcast(
            Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(File("$destFileDie$destFileName"))
            )
        )

        val coroutine =
            fragment.viewModel.launch { saveWallpaperCoroutine(fragment, destFileDie, destFileName) }
        // Both handlers receive the same item and path, so the error handler can still try to use
        // the downloaded file.
        coroutine.onSuccess(SetWallpaperSuccessAction(item, fragment))
        coroutine.onError(WallpaperDownloadErrorHandler(fragment, destFileDie, destFileName, item))
    }
}
