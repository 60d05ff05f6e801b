/*
 * Targets an mp3 named after the item in the public Music folder, then passes a DownloadAction for
 * that path to the view model's requestWriteSettings.
 */
package com.welsalia.ldx.module.live_wallpaper

import android.os.Environment

import com.welsalia.ldx.data.bean.LiveWallpaperData

class DownloadMusicAction(
    private val item: LiveWallpaperData,
    private val fragment: LiveWallpaperFragment
) : () -> Unit {
    override fun invoke() {
        // The path ends with a slash because directory and file name are later joined by plain
        // string concatenation.
        val musicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).absolutePath + "/"
        val fileName = "${item.name}.mp3"

        val downloadAction = DownloadAction(item, fragment, musicDir, fileName)
        val activity = fragment.requireActivity()
        fragment.viewModel.requestWriteSettings(activity, downloadAction)
    }
}
