/*
 * Does the same as lockScreenErrorLogger: a lock-screen wallpaper failure toast, then logs e.
 */
package com.welsalia.ldx.module.mine.history_tab.history_list

import logging.Logger
import toast.ToastHelper

internal suspend fun lockScreenFailureHandler(activity: androidx.fragment.app.FragmentActivity, e: Throwable) {
    ToastHelper.show(activity, "设置锁屏壁纸失败")
    Logger.error(e)
}
