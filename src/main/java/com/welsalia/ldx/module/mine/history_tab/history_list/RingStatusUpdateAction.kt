package com.welsalia.ldx.module.mine.history_tab.history_list

import com.welsalia.ldx.data.bean.History

class RingStatusUpdateAction(private val history: History, private val fragment: HistoryListFragment) : () -> Unit {
    override fun invoke() {
        // A null ringStatus skips the flag silently, but updateHistory still runs.
        history.historyData?.ringStatus?.set(true)
        fragment.viewModel.updateHistory(history.historyData!!)
    }
}
