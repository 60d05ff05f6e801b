/*
 * Shows the ringtone dialog for the file at destFileDie plus destFileName, passing
 * SetWallpaperStatusAction to run afterwards. DownloadAfterVipAction runs this action once its
 * download completes.
 */
package com.welsalia.ldx.module.live_wallpaper

import com.welsalia.ldx.data.bean.LiveWallpaperData

/**
 * 设置壁纸动作 ViewModel 回调
 * 显示 ringtone 对话框设置壁纸
 */
internal class SetWallpaperAction(
    private val item: LiveWallpaperData,
    private val fragment: LiveWallpaperFragment,
    private val destFileDie: String,
    private val destFileName: String
) : () -> Unit {
    override fun invoke() {
        val onDone = SetWallpaperStatusAction(item, fragment)
        fragment.viewModel.showRingtoneDialog(
            fragment.requireActivity(),
            destFileDie + destFileName,
            onDone
        )
    }
}
