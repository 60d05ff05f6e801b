/*
 * Records the downloaded file as the call show file. It stores the joined path under
 * call_show_path in the call_show_file preferences, marks the selected wallpaper's ring status as
 * set, saves the wallpaper and shows a success toast.
 */
package com.welsalia.ldx.module.live_wallpaper

import com.rainy.utils.AppContextHolder
import toast.ToastHelper

/**
 * 保存来电秀文件路径动作
 * 将文件路径保存到 SharedPreferences
 */
internal class SaveCallShowPathAction(
    private val destFileDie: String,
    private val destFileName: String,
    private val fragment: LiveWallpaperFragment
) : () -> Unit {
    override fun invoke() {
        val filePath = destFileDie + destFileName
        AppContextHolder.context
            .getSharedPreferences(
                "call_show_file",
                android.content.Context.MODE_PRIVATE
            )
            .edit()
            .apply {
                apply()
                putString("call_show_path", filePath)
                    .apply()
            }
        // Uses the view model's selectedWallpaper, not a passed item, and the !! requires it to be
        // set.
        fragment.viewModel.selectedWallpaper.value!!.ringStatus.set(true)
        LiveWallpaperViewModel.saveWallpaperData(fragment.viewModel.selectedWallpaper.value!!)
        ToastHelper.show(fragment, "来电秀设置成功")
    }
}
