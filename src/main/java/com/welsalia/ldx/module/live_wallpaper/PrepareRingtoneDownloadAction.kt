/*
 * Builds the ringtone target path, then asks for the write settings permission before downloading
 * through DownloadWallpaperAction.
 */
package com.welsalia.ldx.module.live_wallpaper

import android.os.Environment
import com.welsalia.ldx.data.bean.LiveWallpaperData

/**
 * 准备铃声下载动作
 * 在音乐目录下以壁纸名生成 mp3 文件路径，交由 ViewModel 处理后下载
 */
internal class PrepareRingtoneDownloadAction(
    private val item: LiveWallpaperData,
    private val fragment: LiveWallpaperFragment
) : () -> Unit {
    override fun invoke() {
        // The path ends with a slash because later steps join the directory and name by plain
        // concatenation. For an item named Rain, the file becomes the Music directory path plus
        // /Rain.mp3.
        val destFileDie: String = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).absolutePath + "/"
        val destFileName: String = item.name + ".mp3"

        fragment.viewModel.requestWriteSettings(
            fragmentActivity = fragment.requireActivity(),
            action = DownloadWallpaperAction(item, fragment, destFileDie, destFileName)
        )
    }
}
