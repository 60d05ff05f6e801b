/*
 * Shows a toast that setting the lock-screen wallpaper failed on activity, then passes the
 * throwable to Logger.error.
 */
package com.welsalia.ldx.module.mine.history_tab.history_list

import androidx.fragment.app.FragmentActivity
import logging.Logger
import toast.ToastHelper

internal suspend fun lockScreenErrorLogger(
    activity: FragmentActivity,
    error: Throwable,
) {
    ToastHelper.show(activity, "设置锁屏壁纸失败")
    Logger.error(error)
}
