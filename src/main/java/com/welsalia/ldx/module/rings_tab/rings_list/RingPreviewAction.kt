/*
 * Downloads a ring's audio into the app cache directory. It hands RingAudioPlayAction to
 * startDownload as the follow-up action, so the saved file can be played.
 */
package com.welsalia.ldx.module.rings_tab.rings_list

import android.view.View
import com.welsalia.ldx.data.bean.Ring

    class RingPreviewAction(
        private val fragment: RingsListFragment,
        private val ring: Ring,
        private val view: View,
    ) : Function0<Unit> {

        override fun invoke() {
            // Ends with a slash because the directory and file name are later joined by plain
            // concatenation.
            val destFileDie =
                fragment.requireContext().cacheDir.absolutePath + "/"
            val destFileNameNoType = ring.ringData?.name
            // The !! throws if ringData or its url is null. A null name still concatenates, giving
            // a file name that begins with "null".
            val destFileName = destFileNameNoType + fragment.viewModel.getFileSuffix(ring.ringData?.url!!)
            fragment.viewModel.startDownload(
                ring.ringData?.url,
                destFileDie,
                destFileName,
                false,
                RingAudioPlayAction(view, destFileDie, destFileName),
            )
        }
    }
