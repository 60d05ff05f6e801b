/*
 * Asks the view model for permission and hands it a StartDownloadAction that will download the
 * history item into the public Music directory.
 */
package com.welsalia.ldx.module.mine.history_tab.history_list

import android.os.Environment

import com.welsalia.ldx.data.bean.History

class ConfirmDownloadAction(private val history: History, private val fragment: HistoryListFragment) : () -> Unit {
    override fun invoke() {
        // The trailing slash is required, because later steps join the directory and the name by
        // plain string concatenation.
        val destFileDie = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).absolutePath + "/"
        val destFileName = "${history.historyData?.name}.aac"
        // Downloading starts only through requestPermission's callback.
        fragment.viewModel.requestPermission(fragment.requireActivity(), StartDownloadAction(history, fragment, destFileDie, destFileName))
    }
}
