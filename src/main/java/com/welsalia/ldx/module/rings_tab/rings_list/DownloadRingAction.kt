package com.welsalia.ldx.module.rings_tab.rings_list

import android.os.Environment
import com.welsalia.ldx.data.bean.Ring

class DownloadRingAction(
    private val ring: Ring,
    private val fragment: RingsListFragment,
) : () -> Unit {

    override fun invoke() {
        // Files go to the public Music directory; the trailing slash lets the file name be
        // appended directly.
        val destDir = "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).absolutePath}/"
        // url must be non-null; a null name becomes the text "null" in the file name. Path
        // separators become "_", so the name cannot point into subfolders.
        val fileName =
            fragment.viewModel.toFileName("${ring.ringData?.name}${fragment.viewModel.getFileSuffix(ring.ringData?.url!!)}")

        // Nothing downloads here; checkPermission gets the activity and a starter holding
        // directory and name.
        fragment.viewModel.checkPermission(
            fragment.requireActivity(),
            RingRedownloadStarter(
                ring = ring,
                fragment = fragment,
                destFileDie = destDir,
                destFileName = fileName,
            ),
        )
    }
}
