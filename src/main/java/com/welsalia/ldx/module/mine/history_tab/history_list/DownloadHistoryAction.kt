/*
 * Downloads the item's url straight into the public Music directory as name.aac, with no
 * permission request, and passes DownloadCompleteAction the same directory and name.
 */
package com.welsalia.ldx.module.mine.history_tab.history_list

import android.os.Environment

import com.welsalia.ldx.data.bean.History

class DownloadHistoryAction(private val history: History, private val fragment: HistoryListFragment) : () -> Unit {
    override fun invoke() {
        val destFileDie = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).absolutePath + "/"
        // A null name gives the file name "null.aac".
        val destFileName = "${history.historyData?.name}.aac"
        // StartDownloadAction also passes true here. PrepareAudioPreviewAction, which writes to
        // the cache directory, passes false.
        fragment.viewModel.downloadFile(history.historyData?.url, destFileDie, destFileName, true, DownloadCompleteAction(history, fragment, destFileDie, destFileName))
    }
}
