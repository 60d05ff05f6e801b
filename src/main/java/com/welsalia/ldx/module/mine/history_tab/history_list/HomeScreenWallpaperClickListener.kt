/*
 * Handles a dialog button click that fetches a history entry's image through a view model task. On
 * success it hands the result to SetWallpaperAction with a DeleteHistoryConfirmAction, and on
 * failure it hands the error to WallpaperErrorHandler.
 */
package com.welsalia.ldx.module.mine.history_tab.history_list

import android.app.Dialog
import android.app.WallpaperManager
import android.view.View
import com.welsalia.ldx.data.bean.History

class HomeScreenWallpaperClickListener(
    private val fragment: HistoryListFragment,
    private val history: History,
    private val dialog: Dialog?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = fragment.viewModel
        val activity = fragment.requireActivity()
        // Throws if historyData or its url is null.
        val imageUrl = history.historyData!!.url!!
        val action = DeleteHistoryConfirmAction(history, fragment)
        val wallpaperManager = WallpaperManager.getInstance(activity)
        val task = viewModel.execute { BitmapFetchAction(viewModel, imageUrl)() }
        task.onSuccess { SetWallpaperAction(viewModel, wallpaperManager, activity, action)(it) }
        task.onError { WallpaperErrorHandler(activity)(it) }
        // The dialog closes right after the callbacks are registered, without waiting for the
        // task; a null dialog is skipped.
        dialog?.cancel()
    }
}
