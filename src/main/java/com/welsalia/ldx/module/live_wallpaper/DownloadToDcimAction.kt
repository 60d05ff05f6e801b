/*
 * Downloads the item's url into the public DCIM folder with the flag true, using the name
 * getFileName derives from the url, and hands over a ScanDownloadedAction for that path.
 */
package com.welsalia.ldx.module.live_wallpaper

import android.os.Environment

import com.welsalia.ldx.data.bean.LiveWallpaperData

class DownloadToDcimAction(
    private val item: LiveWallpaperData,
    private val fragment: LiveWallpaperFragment
) : () -> Unit {

    override fun invoke() {
        val dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath + "/"
        // A null url returns here, so no download starts.
        val fileName = item.url?.let { LiveWallpaperViewModel.getFileName(it) } ?: return

        fragment.viewModel.downloadFile(item.url, dcimDir, fileName, true, ScanDownloadedAction(item, fragment, dcimDir, fileName))
    }
}
