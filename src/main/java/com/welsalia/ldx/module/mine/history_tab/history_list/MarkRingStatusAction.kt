/*
 * Sets ringStatus true on the history's data and persists it; a null historyData throws at the !!.
 */
package com.welsalia.ldx.module.mine.history_tab.history_list

import com.welsalia.ldx.data.bean.History

internal fun markRingStatusAction(history: History, fragment: HistoryListFragment) {
    history.historyData?.ringStatus?.set(true)
    fragment.viewModel.updateHistory(history.historyData!!)
}
