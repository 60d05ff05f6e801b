/*
 * Starts downloading one ring into the public Music directory. It hands completion to
 * OnDownloadFinishedAction with the same directory and file name, so the scanned path matches the
 * written one.
 */
package com.welsalia.ldx.module.rings_tab.rings_list

import android.os.Environment
import com.welsalia.ldx.data.bean.Ring

class StartRingDownloadAction(
    private val ring: Ring,
    private val fragment: RingsListFragment,
) : () -> Unit {

    override fun invoke() {
        val destDir = "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).absolutePath}/"
        // The name is used as it is, without toFileName, and a null name becomes the text "null".
        // A null url throws here, before the download starts.
        val fileName =
            "${ring.ringData?.name}${fragment.viewModel.getFileSuffix(ring.ringData?.url!!)}"

        fragment.viewModel.startDownload(
            url = ring.ringData?.url,
            dirPath = destDir,
            fileName = fileName,
            cover = true,
            onDone = OnDownloadFinishedAction(
                ring = ring,
                fragment = fragment,
                destDir = destDir,
                fileName = fileName,
            ),
        )
    }
}
