/*
 * Downloads the item's url to the given directory and name, then runs ScanMediaFileAction on that
 * path. ConfirmDownloadAction creates it as the permission callback.
 */
package com.welsalia.ldx.module.mine.history_tab.history_list

import com.welsalia.ldx.data.bean.History

class StartDownloadAction(private val history: History, private val fragment: HistoryListFragment, private val destFileDie: String, private val destFileName: String) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.downloadFile(history.historyData?.url, destFileDie, destFileName, true, ScanMediaFileAction(history, fragment, destFileDie, destFileName))
    }
}
