/*
 * Starts a download of the entry's url into the public Music folder, naming the file after the
 * entry with an .aac extension. It passes a DownloadDoneCallback built from the same directory and
 * name, so the completion step acts on the file just saved.
 */
package com.welsalia.ldx.module.mine.history_tab.history_list

import android.os.Environment
import com.welsalia.ldx.data.bean.History

class DownloadToMusicAction(
    private val history: History,
    private val fragment: HistoryListFragment
) : () -> Unit {

    override fun invoke() {
        // The trailing slash is needed because DownloadDoneCallback joins directory and file name
        // directly.
        val destDir = "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).absolutePath}/"
        // A null name gives "null.aac".
        val destFileName = "${history.historyData?.name}.aac"

        fragment.viewModel.downloadFile(
            history.historyData?.url,
            destDir,
            destFileName,
            true,
            DownloadDoneCallback(history, fragment, destDir, destFileName)
        )

    }
}
