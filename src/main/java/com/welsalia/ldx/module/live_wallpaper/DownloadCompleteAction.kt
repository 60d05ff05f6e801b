/*
 * Finishes a download: it asks the media scanner to index the saved file, then marks the item as
 * downloaded and persists it.
 */
package com.welsalia.ldx.module.live_wallpaper

import android.content.Intent
import android.net.Uri
import com.welsalia.ldx.data.bean.LiveWallpaperData
import java.io.File

/**
 * 下载完成操作
 */
class DownloadCompleteAction(
    private val item: LiveWallpaperData,
    private val fragment: LiveWallpaperFragment,
    private val destFileDie: String,
    private val destFileName: String
) : () -> Unit {
    override fun invoke() {
        // The path is plain concatenation, so destFileDie must end with a separator.
        fragment.requireContext().sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(File("$destFileDie$destFileName"))
            )
        )

        item.downloadStatus.set(true)
        LiveWallpaperViewModel.saveWallpaperData(item)
    }
}
