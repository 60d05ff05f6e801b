/*
 * Calls setRingtone for the joined path with no callback. ScanMediaFileAction launches it and
 * reacts to its success or error.
 */
package com.welsalia.ldx.module.mine.history_tab.history_list

class SaveHistoryFileCoroutine(private val fragment: HistoryListFragment, private val destFileDie: String, private val destFileName: String) {
    suspend operator fun invoke() {
        fragment.viewModel.setRingtone(fragment.requireActivity(), "$destFileDie$destFileName")
    }
}
