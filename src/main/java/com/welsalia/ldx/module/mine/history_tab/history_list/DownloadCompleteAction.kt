/*
 * Runs as a no-argument callback after a download: it asks the media scanner to index the file at
 * destFileDie + destFileName, which are joined with no separator added, marks the history entry as
 * downloaded and saves it through the fragment's view model.
 */
package com.welsalia.ldx.module.mine.history_tab.history_list

import android.content.Intent
import android.net.Uri
import com.welsalia.ldx.data.bean.History
import java.io.File

class DownloadCompleteAction(val history: History, val fragment: HistoryListFragment, private val destFileDie: String, private val destFileName: String) : () -> Unit {
    override fun invoke() {
        val file = File(destFileDie + destFileName)
        val uri = Uri.fromFile(file)
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
        fragment.requireContext().sendBroadcast(intent)
        history.historyData?.downloadStatus?.set(true)
        fragment.viewModel.updateHistory(history.historyData!!)
    }
}
