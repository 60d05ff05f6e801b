/*
 * Sets a given bitmap as the home-screen wallpaper through the view model's task runner, reporting
 * the result with a toast.
 */
package com.welsalia.ldx.module.mine.history_tab.history_list

import android.app.WallpaperManager
import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import toast.ToastHelper

class SetWallpaperAction(
    private val model: HistoryListViewModel,
    private val wallManager: WallpaperManager,
    private val activity: FragmentActivity,
    private val action: () -> Unit
) {
    operator fun invoke(bitmap: Bitmap) {
        val task = model.execute {
            // A null crop rectangle uses the whole bitmap, and FLAG_SYSTEM leaves the lock screen
            // untouched.
            wallManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
        }
        task.onSuccess {
            ToastHelper.show(activity, "设置桌面壁纸成功")
            action()
        }
        task.onError {
            ToastHelper.show(activity, "设置桌面壁纸失败")
        }
    }
}
