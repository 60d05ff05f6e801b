/*
 * Sets the history's setStatus true, saves historyData through updateHistory, then shows a
 * ringtone success toast; a null historyData throws before the save.
 */
package com.welsalia.ldx.module.mine.history_tab.history_list

import com.welsalia.ldx.data.bean.History
import toast.ToastHelper

internal suspend fun setRingtoneSuccessCoroutine(history: History, fragment: HistoryListFragment) {
    history.historyData?.setStatus?.set(true)
    fragment.viewModel.updateHistory(history.historyData!!)
    ToastHelper.show("来电铃声设置成功")
}
