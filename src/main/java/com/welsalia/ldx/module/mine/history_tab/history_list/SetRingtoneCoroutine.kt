package com.welsalia.ldx.module.mine.history_tab.history_list

import com.welsalia.ldx.data.bean.History

internal suspend fun SetRingtoneCoroutine(fragment: HistoryListFragment, destFileDie: String, destFileName: String, history: History) {
    // MarkRingStatusAction runs only if the view model invokes the callback.
    fragment.viewModel.setRingtone(fragment.requireActivity(), destFileDie + destFileName) { MarkRingStatusAction(history, fragment) }
}
