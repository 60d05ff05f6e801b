/*
 * Handles a failed wallpaper attempt by showing the failure toast and logging the throwable.
 */
package com.welsalia.ldx.module.mine.history_tab.history_list

import androidx.fragment.app.FragmentActivity
import logging.Logger
import toast.ToastHelper

class WallpaperErrorHandler(private val activity: FragmentActivity) {
    operator fun invoke(e: Throwable) {
        ToastHelper.show(activity, "设置桌面壁纸失败")
        Logger.error(e)
    }
}
