package com.welsalia.ldx.module.mine.history_tab.history_list

import com.welsalia.ldx.data.bean.History

import toast.ToastHelper

class SetStatusSuccessCoroutine(private val history: History, private val fragment: HistoryListFragment) {
    suspend operator fun invoke() {
        // The flag is set before updateHistory so that the stored record carries it. A null
        // historyData makes the next line throw.
        history.historyData?.setStatus?.set(true)
        fragment.viewModel.updateHistory(history.historyData!!)
        ToastHelper.show("来电铃声设置成功")
    }
}
