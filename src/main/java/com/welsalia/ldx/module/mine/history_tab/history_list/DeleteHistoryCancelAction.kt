/*
 * Deletes the history record through the view model, making the same call as DeleteHistoryAction.
 * A null historyData throws.
 */
package com.welsalia.ldx.module.mine.history_tab.history_list

import com.welsalia.ldx.data.bean.History

class DeleteHistoryCancelAction(private val history: History, private val fragment: HistoryListFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.deleteHistory(history.historyData!!)
    }
}
