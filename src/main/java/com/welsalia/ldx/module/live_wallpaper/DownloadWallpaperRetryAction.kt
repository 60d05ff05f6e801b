/*
 * Downloads item.url to the given directory and file name without a toast, then runs
 * LiveWallpaperDownloadAction, which shows the ringtone dialog and marks the item as set.
 * AutoLoginDownloadAction runs this action after a reward ad.
 */
package com.welsalia.ldx.module.live_wallpaper

import com.welsalia.ldx.data.bean.LiveWallpaperData

/**
 * 设置壁纸下载动作
 * 下载文件到指定路径，完成后继续设置
 */
internal class DownloadWallpaperRetryAction(
    private val item: LiveWallpaperData,
    private val fragment: LiveWallpaperFragment,
    private val destFileDie: String,
    private val destFileName: String
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.downloadFile(
            url = item.url,
            destFileDir = destFileDie,
            destFileName = destFileName,
            needToast = false,
            action = LiveWallpaperDownloadAction(item, fragment, destFileDie, destFileName)
        )
    }
}
