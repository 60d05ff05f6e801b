/*
 * Calls setRingtone again on the same path, this time with RingStatusUpdateAction, which sets
 * ringStatus and saves the record. ScanMediaFileAction runs it on error.
 */
package com.welsalia.ldx.module.mine.history_tab.history_list

import com.welsalia.ldx.data.bean.History

class RingtoneErrorHandlerCoroutine(private val fragment: HistoryListFragment, private val destFileDie: String, private val destFileName: String, private val history: History) {
    suspend operator fun invoke() {
        fragment.viewModel.setRingtone(fragment.requireActivity(), "$destFileDie$destFileName", RingStatusUpdateAction(history, fragment))
    }
}
