/*
 * Downloads a ring's audio into the public Music directory and starts the save chain for the file.
 * The download only starts after the view model's permission check calls back. When the download
 * finishes, a media-scan broadcast is sent for the file. Then RingSaveCoroutine runs in the view
 * model's scope. On success RingSetStatusCoroutine is chained, and on error RingWriteCoroutine
 * gets the same directory, name and ring.
 */
package com.welsalia.ldx.module.rings_tab.rings_list

import android.content.Intent
import android.net.Uri
import android.os.Environment
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.coroutine.CoroutineTask
import com.welsalia.ldx.data.bean.Ring
import java.io.File

class RingDownloadLauncher(
    private val ring: Ring,
    private val fragment: RingsListFragment,
) : Function0<Unit> {
    override fun invoke() {
        val viewModel = fragment.viewModel
        // The trailing slash matters because every full path below is built by plainly joining
        // directory and file name.
        val destFileDie = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).absolutePath + "/"
        val ringData = ring.ringData
        // The name is the ring's name plus the suffix the view model derives from the URL. The URL
        // is force-unwrapped, so a ring without data or URL throws here, before any permission
        // prompt.
        val destFileName = ringData?.name + viewModel.getFileSuffix(ring.ringData?.url!!)
        viewModel.checkPermission(fragment.requireActivity()) {
            viewModel.startDownload(ring.ringData?.url, destFileDie, destFileName, true) {
                // Let the media scanner pick up the downloaded file
                fragment.requireContext().sendBroadcast(
                    Intent(
                        "android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                        Uri.fromFile(File("${destFileDie}$destFileName"))
                    )
                )
                // The save runs as a task, so the success and error follow-ups can be attached to
                // it just below.
                val saveCoroutineTask = BaseViewModel.execute(
                    fragment.viewModel,
                    RingSaveCoroutine(
                        fragment,
                        destFileDie,
                        destFileName,
                    )
                )
                CoroutineTask.onSuccess(saveCoroutineTask, RingSetStatusCoroutine(ring, fragment))
                CoroutineTask.onError(
                    saveCoroutineTask,
                    RingWriteCoroutine(fragment, destFileDie, destFileName, ring)
                )

            }
        }

    }
}
