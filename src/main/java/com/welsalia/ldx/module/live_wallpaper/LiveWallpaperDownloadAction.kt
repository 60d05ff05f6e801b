package com.welsalia.ldx.module.live_wallpaper

import com.welsalia.ldx.data.bean.LiveWallpaperData

/**
 * 壁纸下载完成 ViewModel 回调
 * 调用 showRingtoneDialog 显示铃声设置弹窗
 */
internal class LiveWallpaperDownloadAction(
    private val item: LiveWallpaperData,
    private val fragment: LiveWallpaperFragment,
    private val destFileDie: String,
    private val destFileName: String
) : () -> Unit {
    /**
     * The path is built by plain concatenation, so the directory must already end with a
     * separator.
     */
    override fun invoke() {
        // When the dialog finishes, SetWallpaperStatusAction runs for the same item.
        val onDone = SetWallpaperStatusAction(item, fragment)
        fragment.viewModel.showRingtoneDialog(
            fragment.requireActivity(),
            destFileDie + destFileName,
            onDone
        )
    }
}
