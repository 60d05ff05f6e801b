/*
 * Downloads the item's audio into the app cache directory, then hands that path to
 * PlayAudioFileAction to open it in a player dialog.
 */
package com.welsalia.ldx.module.mine.history_tab.history_list

import android.view.View

import com.welsalia.ldx.data.bean.History

class PrepareAudioPreviewAction(private val fragment: HistoryListFragment, private val history: History, private val view: View) : () -> Unit {
    override fun invoke() {
        val destFileDie = fragment.requireContext().cacheDir.absolutePath + "/"
        // Cache copies end in .acc, whereas the Music-directory downloads end in .aac.
        val destFileName = "${history.historyData?.name}.acc"
        fragment.viewModel.downloadFile(history.historyData?.url, destFileDie, destFileName, false, PlayAudioFileAction(view, destFileDie, destFileName))
    }
}
