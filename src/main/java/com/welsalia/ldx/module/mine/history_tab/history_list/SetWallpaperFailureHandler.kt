package com.welsalia.ldx.module.mine.history_tab.history_list

import androidx.fragment.app.FragmentActivity
import toast.ToastHelper

internal fun setWallpaperFailureHandler(activity: FragmentActivity, error: Throwable) {
    // Unlike lockScreenErrorLogger, this handler does not log the throwable.
    ToastHelper.show(activity, "设置锁屏壁纸失败")
}
