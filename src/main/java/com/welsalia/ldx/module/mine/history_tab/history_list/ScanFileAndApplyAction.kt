package com.welsalia.ldx.module.mine.history_tab.history_list

import android.content.Intent
import android.net.Uri
import com.welsalia.ldx.data.bean.History
import java.io.File

internal fun scanFileAndApplyAction(history: History, fragment: HistoryListFragment, destFileDie: String, destFileName: String) {
    // Let the media scanner pick up the saved file
    val intent = Intent().apply {
        action = Intent.ACTION_MEDIA_SCANNER_SCAN_FILE
        // This path must match the one the setup calls build from the same two strings.
        data = Uri.fromFile(File(destFileDie + destFileName))
    }
    // The broadcast does not block, so the ringtone setup below starts without waiting for the
    // scan.
    fragment.requireContext().sendBroadcast(intent)

    // On failure, fall back to the view model's callback-based ringtone setup
    fragment.viewModel.execute { saveWallpaperFileCoroutine(fragment, destFileDie, destFileName) }.onSuccess  { setRingtoneSuccessCoroutine(history, fragment) }.onError  { setRingtoneCoroutine(fragment, destFileDie, destFileName, history) }
}
