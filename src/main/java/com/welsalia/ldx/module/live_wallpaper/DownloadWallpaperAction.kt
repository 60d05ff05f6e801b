/*
 * Downloads item.url to the given directory and file name with toasts off. It passes
 * MediaScanAndDownloadAction as the step downloadFile runs afterwards.
 * PrepareRingtoneDownloadAction builds this action with a path in the Music directory.
 */
package com.welsalia.ldx.module.live_wallpaper

import com.welsalia.ldx.data.bean.LiveWallpaperData

/**
 * 设置壁纸下载动作 ViewModel 回调
 * 下载文件到指定路径
 */
internal class DownloadWallpaperAction(
    private val item: LiveWallpaperData,
    private val fragment: LiveWallpaperFragment,
    private val destFileDie: String,
    private val destFileName: String
) : () -> Unit {
    override fun invoke() {
        val onComplete = MediaScanAndDownloadAction(item, fragment, destFileDie, destFileName)
        fragment.viewModel.downloadFile(
            url = item.url,
            destFileDir = destFileDie,
            destFileName = destFileName,
            needToast = false,
            action = onComplete
        )
    }
}
