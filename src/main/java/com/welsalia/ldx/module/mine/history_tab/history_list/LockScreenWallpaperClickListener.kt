package com.welsalia.ldx.module.mine.history_tab.history_list

import android.app.Dialog
import android.app.WallpaperManager
import android.view.View
import com.welsalia.ldx.data.bean.History

/**
 * Fetches the image, then passes it to SetLockScreenWallpaperCoroutine with a delete-cancel
 * action. Failures go to LockScreenErrorLogger.
 */
class LockScreenWallpaperClickListener(
    private val fragment: HistoryListFragment,
    private val history: History,
    private val dialog: Dialog?
) : View.OnClickListener {

    override fun onClick(v: View?) {

        val viewModel = fragment.viewModel
        val activity = fragment.requireActivity()
        // historyData and its url must both be non-null, or this throws.
        val imageUrl = history.historyData!!.url!!
        val action = DeleteHistoryCancelAction(history, fragment)
        val wallpaperManager = WallpaperManager.getInstance(activity)

        val task = viewModel.execute { LoadImageCoroutine(viewModel, imageUrl) }
        task.onSuccess {
            SetLockScreenWallpaperCoroutine(
                viewModel,
                wallpaperManager,
                activity,
                action,
                it
            )
        }
        task.onError { LockScreenErrorLogger(activity, it) }

        // The dialog is cancelled immediately, while the fetch is still pending.
        dialog?.cancel()

    }
}
