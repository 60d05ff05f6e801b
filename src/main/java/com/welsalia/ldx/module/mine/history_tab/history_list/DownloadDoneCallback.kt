/*
 * Finishes a download by asking the media scanner to index the saved file, setting the history
 * entry's download flag to true, then passing the entry to the view model's updateHistory.
 */
package com.welsalia.ldx.module.mine.history_tab.history_list

import android.content.Intent
import android.net.Uri
import com.welsalia.ldx.data.bean.History
import java.io.File

class DownloadDoneCallback(
    private val history: History,
    private val fragment: HistoryListFragment,
    private val destFileDie: String,
    private val destFileName: String
) : () -> Unit {

    /**
     * The path joins directory and name with no separator, so destFileDie must end in a slash.
     */
    override fun invoke() {
        // Let the media scanner pick up the downloaded file
        fragment.requireContext()
            .sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(File("${destFileDie}${destFileName}"))
                )
            )
        // When historyData is null, the flag update is skipped.
        history.historyData?.downloadStatus?.set(true)


        fragment.viewModel.updateHistory(history.historyData!!)

    }
}
