/*
 * Builds the same Music-directory path and file name as RequestStorageAndDownloadAction and starts
 * the download at once, with no permission request. Its completion callback broadcasts a media
 * scan for dirPath + fileName, then marks downloadStatus true and saves the ring.
 */
package com.welsalia.ldx.module.rings_tab.rings_list

import android.content.Intent
import android.net.Uri
import android.os.Environment
import com.welsalia.ldx.data.bean.Ring
import java.io.File

/**
 * Same download as RequestStorageAndDownloadAction, but no storage permission is requested first.
 */
class StartDownloadAlternateAction(
    private val ring: Ring,
    private val fragment: RingsListFragment
) : () -> Unit {
    override fun invoke() {
        val dirPath =
            "${
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).absolutePath
            }/"
        // A null ringData or url makes the !! throw here, before startDownload is reached.
        val fileName = fragment.viewModel.toFileName("${ring.ringData?.name}${
            fragment.viewModel.getFileSuffix(
                ring.ringData?.url!!
            )
        }")
        fragment.viewModel.startDownload(
            url = ring.ringData?.url,
            dirPath = dirPath,
            fileName = fileName,
            cover = true
        ) {
            // Let the media scanner pick up the downloaded file
            fragment.requireContext().sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(File(dirPath + fileName))
                )
            )
            // downloadStatus is set inside the completion callback, so it changes only after
            // startDownload invokes that callback.
            ring.ringData?.downloadStatus?.set(true)
            fragment.viewModel.updateRingData(ring.ringData!!)
        }
    }
}
