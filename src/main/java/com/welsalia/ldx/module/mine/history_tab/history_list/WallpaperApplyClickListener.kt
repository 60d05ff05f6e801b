/*
 * Handles a click on a dialog button by starting an image fetch on the fragment's view model and
 * registering what runs on success and on failure. A failed fetch goes to lockScreenFailureHandler
 * with the activity and the error.
 */
package com.welsalia.ldx.module.mine.history_tab.history_list

import android.app.Dialog
import android.app.WallpaperManager
import android.view.View
import com.welsalia.ldx.data.bean.History

/**
 * Fetches the item's image through the view model, then hands it to WallpaperApplyAction along
 * with a delete-history action.
 */
class WallpaperApplyClickListener(
    private val fragment: HistoryListFragment,
    private val history: History,
    private val dialog: Dialog?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = fragment.viewModel
        val activity = fragment.requireActivity()
        // Both historyData and its url must be non-null, or the click throws before the task
        // starts.
        val imageUrl = history.historyData!!.url!!
        val action = DeleteHistoryAction(
            history = history,
            fragment = fragment
        )
        val wallpaperManager = WallpaperManager.getInstance(activity)
        val task = viewModel.execute { FetchImageSuspend(viewModel, imageUrl)() }
        task.onSuccess {
            WallpaperApplyAction(
                viewModel,
                wallpaperManager,
                activity,
                action
            )(it)
        }
        task.onError {
            lockScreenFailureHandler(activity, it)
        }

        // The dialog is cancelled at once, without waiting for the fetch or the apply step; a null
        // dialog is skipped.
        dialog?.cancel()
    }
}
