/*
 * Shows a lock-screen wallpaper success toast, then invokes action, so the toast always comes
 * first.
 */
package com.welsalia.ldx.module.mine.history_tab.history_list

import androidx.fragment.app.FragmentActivity
import toast.ToastHelper

internal fun setWallpaperSuccessHandler (
    activity: FragmentActivity,
    action: () -> Unit,
    wallpaperId: Int,
) {
    ToastHelper.show(activity, "设置锁屏壁纸成功")
    action()
}
