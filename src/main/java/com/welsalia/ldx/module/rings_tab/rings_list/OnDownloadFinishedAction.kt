/*
 * Runs after a ring download finishes. It asks the media scanner to index the file at destDir plus
 * fileName, marks the ring as downloaded, and hands its ringData to the view model's
 * updateRingData.
 */
package com.welsalia.ldx.module.rings_tab.rings_list

import android.content.Intent
import android.net.Uri
import com.welsalia.ldx.data.bean.Ring
import java.io.File

class OnDownloadFinishedAction(
    private val ring: Ring,
    private val fragment: RingsListFragment,
    private val destDir: String,
    private val fileName: String,
) : () -> Unit {

    override fun invoke() {
        // Let the media scanner pick up the downloaded file
        fragment.requireContext().sendBroadcast(
            Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File("$destDir$fileName"))),
        )
        // A null ringData skips this set, and then the !! on the next line throws.
        ring.ringData?.downloadStatus?.set(true)
        fragment.viewModel.updateRingData(ring.ringData!!)
    }
}
