/*
 * Runs setBitmapWallpaperBlock through viewModel.execute; on success the wallpaper ID goes to
 * setWallpaperSuccessHandler, which then runs action, and on error the throwable goes to
 * setWallpaperFailureHandler.
 */
package com.welsalia.ldx.module.mine.history_tab.history_list

import android.app.WallpaperManager
import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity

internal suspend fun setLockScreenWallpaperCoroutine(
    viewModel: HistoryListViewModel,
    manager: WallpaperManager,
    activity: FragmentActivity,
    action: () -> Unit,
    bitmap: Bitmap,
) {
    viewModel.execute { setBitmapWallpaperBlock(manager, bitmap) }.onSuccess { setWallpaperSuccessHandler(activity, action, it) }.onError { setWallpaperFailureHandler(activity, it) }
}
