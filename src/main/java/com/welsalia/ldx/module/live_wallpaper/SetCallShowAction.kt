/*
 * Stores the downloaded file's full path under call_show_path in the private call_show_file
 * preferences, then sets the item's ringStatus, saves it and shows a success toast.
 */
package com.welsalia.ldx.module.live_wallpaper

import android.content.Context
import com.welsalia.ldx.data.bean.LiveWallpaperData
import com.rainy.utils.AppContextHolder

import toast.ToastHelper

class SetCallShowAction(
    private val item: LiveWallpaperData,
    private val fragment: LiveWallpaperFragment,
    private val destFileDie: String,
    private val destFileName: String
) : () -> Unit {

    override fun invoke() {
        val sp = AppContextHolder.context.getSharedPreferences("call_show_file", Context.MODE_PRIVATE).edit()
        // This apply commits an edit that is still empty; the path is written by the apply on the
        // next line.
        sp.apply()
        sp.putString("call_show_path", destFileDie + destFileName).apply()

        item.ringStatus.set(true)
        LiveWallpaperViewModel.saveWallpaperData(item)
        ToastHelper.show(fragment, "来电秀设置成功")
    }
}
