/*
 * On a true argument, downloads item.url to the given directory and file name without a toast,
 * then runs SetWallpaperAction, which shows the ringtone dialog for the saved file. A false
 * argument does nothing.
 */
package com.welsalia.ldx.module.live_wallpaper

import com.welsalia.ldx.data.bean.LiveWallpaperData

/**
 * VIP验证后下载回调
 * 为 true 时下载文件，完成后设置壁纸
 */
internal class DownloadAfterVipAction(
    private val item: LiveWallpaperData,
    private val fragment: LiveWallpaperFragment,
    private val destFileDie: String,
    private val destFileName: String
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            fragment.viewModel.downloadFile(
                url = item.url,
                destFileDir = destFileDie,
                destFileName = destFileName,
                needToast = false,
                action = SetWallpaperAction(item, fragment, destFileDie, destFileName)
            )
        }
    }
}
