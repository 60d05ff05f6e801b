/*
 * Applies one bitmap as the home wallpaper and then as the lock-screen wallpaper, each through the
 * view model's execute wrapper, with a toast for each outcome. The lock-screen step runs after the
 * home step in both branches. The completion callback fires only when that lock-screen step
 * succeeds.
 */
package com.welsalia.ldx.module.mine.history_tab.history_list

import android.app.WallpaperManager
import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import toast.ToastHelper

class WallpaperApplyAction(private val viewModel: HistoryListViewModel, private val wallManager: WallpaperManager, private val fragmentActivity: FragmentActivity, private val onJobSuccess: () -> Unit) {
    suspend operator fun invoke(bitmap: Bitmap) {
        // The single-argument setBitmap is the home step, and its result picks which branch below
        // runs.
        viewModel.execute { wallManager.setBitmap(bitmap) }.onSuccess {
            ToastHelper.show(fragmentActivity, "壁纸设置成功")


            // The lock screen is set in a second task, whatever the outcome of the home wallpaper
            viewModel.execute { wallManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK) }.onSuccess {
                ToastHelper.show(fragmentActivity, "锁屏设置成功")

                onJobSuccess()
            }.onError {
                ToastHelper.show(fragmentActivity, "锁屏设置失败")
            }


        }.onError {
            ToastHelper.show(fragmentActivity, "壁纸设置失败")

            // This is the same lock-screen call as the success branch: a null crop hint, backup
            // allowed, and FLAG_LOCK so only the lock screen changes.
            viewModel.execute { wallManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK) }.onSuccess {
                ToastHelper.show(fragmentActivity, "锁屏设置成功")

                onJobSuccess()
            }.onError {
                ToastHelper.show(fragmentActivity, "锁屏设置失败")
            }
        }

    }
}
