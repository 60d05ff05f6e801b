/*
 * Stores the full path of the downloaded call-show file in private preferences. It then marks the
 * item's ring status as set, saves the item through the view model and shows a success toast.
 */
package com.welsalia.ldx.module.live_wallpaper

import android.content.Context
import com.welsalia.ldx.data.bean.LiveWallpaperData
import com.rainy.utils.AppContextHolder
import toast.ToastHelper

class CallShowSaveAction(private val item: LiveWallpaperData, private val fragment: LiveWallpaperFragment, private val destFileDie: String, private val destFileName: String) : Function0<Unit> {
    override fun invoke() {
        AppContextHolder.context.getSharedPreferences("call_show_file", Context.MODE_PRIVATE).edit().apply {
            apply()
            // The path is the directory joined directly to the name, with no separator added
            // between them.
            putString("call_show_path", destFileDie + destFileName).apply()
        }
        item.ringStatus.set(true)
        LiveWallpaperViewModel.saveWallpaperData(item)
        ToastHelper.show(fragment, "来电秀设置成功")
    }
}
