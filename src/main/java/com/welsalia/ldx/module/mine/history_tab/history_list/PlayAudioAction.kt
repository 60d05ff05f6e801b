/*
 * Downloads a history entry's audio into the app cache directory, then plays it in an audio player
 * dialog. The fragment's view model runs the download, and the dialog is built only in its
 * completion callback, once the file is expected at the saved path.
 */
package com.welsalia.ldx.module.mine.history_tab.history_list

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.welsalia.ldx.data.bean.History
import com.kathline.library.ui.dialog.ZFileAudioPlayDialog
import java.io.File

class PlayAudioAction(
    val fragment: HistoryListFragment,
    val history: History,
    val view: View
) : () -> Unit {
    override fun invoke() {
        val saveDir =
            fragment.requireContext().cacheDir.absolutePath + "/"
        // A null historyData or name gives the file name "null.acc", since string concatenation
        // renders null as "null".
        val fileName = history.historyData?.name + ".acc"

        fragment.apply {
            viewModel.downloadFile(
                history.historyData?.url,
                saveDir,
                fileName,
                false,
                {
                    // Rebuilt from the same saveDir and fileName passed to downloadFile, so the
                    // two must stay in sync.
                    val playFile = File(saveDir + fileName)
                    val context = this@PlayAudioAction.view.context
                    // The player dialog can only be shown from an AppCompatActivity
                    if (context is AppCompatActivity) {
                        com.kathline.library.content.ZFileContent.checkFragmentByTag(context, "ZFileAudioPlayDialog")
                        ZFileAudioPlayDialog.getInstance(playFile.absolutePath)
                            .show(context.supportFragmentManager, "ZFileAudioPlayDialog")
                    }
                }
            )
        }
    }
}
