/*
 * Runs after a Music-directory download: it broadcasts a media scan for the file, then launches
 * SaveHistoryFileCoroutine in the view model and chains success and error handlers to that task.
 */
package com.welsalia.ldx.module.mine.history_tab.history_list

import android.content.Intent
import android.net.Uri

import com.welsalia.ldx.data.bean.History

import java.io.File

class ScanMediaFileAction(private val history: History, private val fragment: HistoryListFragment, private val destFileDie: String, private val destFileName: String) : () -> Unit {
    override fun invoke() {
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val file = File("$destFileDie$destFileName")
        val contentUri = Uri.fromFile(file)
        mediaScanIntent.setData(contentUri)
        fragment.requireContext().sendBroadcast(mediaScanIntent)
        val task = fragment.viewModel.launch { SaveHistoryFileCoroutine(fragment, destFileDie, destFileName)() }
        // On success the record gets setStatus and is saved. On error
        // RingtoneErrorHandlerCoroutine calls setRingtone again along with a ringStatus update.
        task.onSuccess { SetStatusSuccessCoroutine(history, fragment)() }
        task.onError { RingtoneErrorHandlerCoroutine(fragment, destFileDie, destFileName, history)() }
    }
}
