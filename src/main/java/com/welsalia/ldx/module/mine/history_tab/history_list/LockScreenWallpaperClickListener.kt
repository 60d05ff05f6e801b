/*
 * Handles a click on a dialog button that sets the lock-screen wallpaper from a history entry's
 * image URL. The work runs as a task started on the fragment's view model, with success and error
 * callbacks attached.
 */
package com.welsalia.ldx.module.mine.history_tab.history_list

import android.app.Dialog
import android.app.WallpaperManager
import android.view.View
import com.welsalia.ldx.data.bean.History

/**
 * Fetches the image, then passes it to setLockScreenWallpaperCoroutine with a delete-cancel
 * action. Failures go to lockScreenErrorLogger.
 */
class LockScreenWallpaperClickListener(
    private val fragment: HistoryListFragment,
    private val history: History,
    private val dialog: Dialog?
) : View.OnClickListener {

    override fun onClick(v: View?) {

        val viewModel = fragment.viewModel
        val activity = fragment.requireActivity()
        // Both historyData and its url must be non-null here, or the click throws before any task
        // starts.
        val imageUrl = history.historyData!!.url!!
        val action = DeleteHistoryCancelAction(history, fragment)
        val wallpaperManager = WallpaperManager.getInstance(activity)

        val task = viewModel.execute { loadImageCoroutine(viewModel, imageUrl) }
        task.onSuccess {
            setLockScreenWallpaperCoroutine(
                viewModel,
                wallpaperManager,
                activity,
                action,
                it
            )
        }
        task.onError { lockScreenErrorLogger(activity, it) }

        // Cancelling happens right after the callbacks are attached, so the dialog closes while
        // the task may still be running; a null dialog is skipped.
        dialog?.cancel()

    }
}
