package com.welsalia.ldx.module.mine.history_tab.history_list

import android.app.WallpaperManager
import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity

internal suspend fun SetLockScreenWallpaperCoroutine(
    viewModel: HistoryListViewModel,
    manager: WallpaperManager,
    activity: FragmentActivity,
    action: () -> Unit,
    bitmap: Bitmap,
) {
    // The action runs only on success; the failure branch shows a toast but does not log.
    viewModel.execute { SetBitmapWallpaperBlock(manager, bitmap) }.onSuccess { SetWallpaperSuccessHandler(activity, action, it) }.onError { SetWallpaperFailureHandler(activity, it) }
}
