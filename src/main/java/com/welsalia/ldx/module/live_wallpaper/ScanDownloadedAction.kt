/*
 * Broadcasts a media-scan request for the downloaded file so the system indexes it, then sets the
 * item's downloadStatus and saves it through saveWallpaperData.
 */
package com.welsalia.ldx.module.live_wallpaper

import android.content.Intent
import android.net.Uri

import com.welsalia.ldx.data.bean.LiveWallpaperData

import java.io.File

class ScanDownloadedAction(
    private val item: LiveWallpaperData,
    private val fragment: LiveWallpaperFragment,
    private val destFileDie: String,
    private val destFileName: String
) : () -> Unit {

    override fun invoke() {
        val intent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
        intent.data = Uri.fromFile(File(destFileDie + destFileName))
        fragment.requireContext().sendBroadcast(intent)

        item.downloadStatus.set(true)
        LiveWallpaperViewModel.saveWallpaperData(item)
    }
}
