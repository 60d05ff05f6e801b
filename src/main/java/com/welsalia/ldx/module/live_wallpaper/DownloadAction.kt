/*
 * Downloads item.url to destFileDie plus destFileName with the flag false, and passes downloadFile
 * a ScanAndSaveAction built for that same directory and name.
 */
package com.welsalia.ldx.module.live_wallpaper

import com.welsalia.ldx.data.bean.LiveWallpaperData

class DownloadAction(
    val item: LiveWallpaperData,
    val fragment: LiveWallpaperFragment,
    val destFileDie: String,
    val destFileName: String
) : () -> Unit {
    override fun invoke() {
        val scanAndSaveAction = ScanAndSaveAction(item, fragment, destFileDie, destFileName)
        fragment.viewModel.downloadFile(item.url, destFileDie, destFileName, false, scanAndSaveAction)
    }
}
