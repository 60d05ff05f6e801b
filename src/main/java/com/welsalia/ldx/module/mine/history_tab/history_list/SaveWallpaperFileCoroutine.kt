/*
 * Asks the view model to set destFileDie plus destFileName as ringtone, with no callback.
 */
package com.welsalia.ldx.module.mine.history_tab.history_list

internal suspend fun saveWallpaperFileCoroutine(fragment: HistoryListFragment, destFileDie: String, destFileName: String) {
    fragment.viewModel.setRingtone(fragment.requireActivity(), destFileDie + destFileName)
}
