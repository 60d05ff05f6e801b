/*
 * Runs once a download is done. It asks the media scanner to index the file, then launches
 * saveWallpaperCoroutine on the view model. On success SetWallpaperSuccessAction runs. On error
 * the same file goes to setIncomingCallRingtone with a callback that sets the item's ringStatus
 * and saves the item.
 */
package com.welsalia.ldx.module.live_wallpaper

import android.content.Intent
import android.net.Uri

import com.welsalia.base.arch.BaseViewModel
import com.welsalia.ldx.data.bean.LiveWallpaperData

import java.io.File

class ScanAndSaveAction(
    private val item: LiveWallpaperData,
    private val fragment: LiveWallpaperFragment,
    private val destFileDie: String,
    private val destFileName: String
) : () -> Unit {

    override fun invoke(): Unit {
        val intent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
        // The path is directory plus name concatenated, so destFileDie must already end with a
        // separator, e.g. "/x/" plus "a.mp4".
        intent.data = Uri.fromFile(File(destFileDie + destFileName))
        fragment.requireContext().sendBroadcast(intent)

        val coroutineTask = BaseViewModel.launch(fragment.viewModel) {
            saveWallpaperCoroutine(fragment, destFileDie, destFileName)
        }

        coroutineTask.onSuccess(SetWallpaperSuccessAction(item, fragment))

        coroutineTask.onError {
            val viewModel = fragment.viewModel
            val activity = fragment.requireActivity()
            val filePath = destFileDie + destFileName
            val callback: () -> Unit = {
                item.ringStatus.set(true)
                LiveWallpaperViewModel.saveWallpaperData(item)
            }

            viewModel.setIncomingCallRingtone(activity, filePath, callback)
        }
    }
}
