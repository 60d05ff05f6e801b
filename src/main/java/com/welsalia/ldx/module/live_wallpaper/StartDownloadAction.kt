/*
 * Starts downloading the item's url to destFileDie plus destFileName through the view model.
 * MediaScanAndDownloadAction is passed as the follow-up action for the same item and path.
 */
package com.welsalia.ldx.module.live_wallpaper

import com.welsalia.ldx.data.bean.LiveWallpaperData

/**
 * 下载启动操作
 */
class StartDownloadAction(
    private val item: LiveWallpaperData,
    private val fragment: LiveWallpaperFragment,
    private val destFileDie: String,
    private val destFileName: String
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.downloadFile(
            item.url,
            destFileDie,
            destFileName,
            false,
            MediaScanAndDownloadAction(item, fragment, destFileDie, destFileName)
        )
    }
}
