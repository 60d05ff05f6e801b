package com.welsalia.ldx.module.mine.history_tab.history_list

import com.welsalia.ldx.data.bean.History

internal suspend fun setRingtoneCoroutine(fragment: HistoryListFragment, destFileDie: String, destFileName: String, history: History) {
    // markRingStatusAction runs only if the view model invokes the callback.
    fragment.viewModel.setRingtone(fragment.requireActivity(), destFileDie + destFileName) { markRingStatusAction(history, fragment) }
}
