/*
 * Downloads a ring to a given directory and file name, then tries to make it the ringtone. After
 * the download callback, a media-scan broadcast is sent and setRingtone runs in the view model's
 * coroutine. On success the ring's status is set true, the ring data is stored and a toast is
 * shown. On failure the same path goes to retrySetRingtone, whose completion also sets and stores
 * the status but shows no toast.
 */
package com.welsalia.ldx.module.rings_tab.rings_list

import android.content.Intent
import android.net.Uri
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.coroutine.CoroutineTask
import com.welsalia.ldx.data.bean.Ring
import java.io.File

class RingRedownloadStarter(
    private val ring: Ring,
    private val fragment: RingsListFragment,
    private val destFileDie: String,
    private val destFileName: String,
) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.startDownload(ring.ringData?.url, destFileDie, destFileName, true) {
            // Let the media scanner pick up the downloaded file
            fragment.requireContext().sendBroadcast(
                Intent(
                    "android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                    Uri.fromFile(File("${destFileDie}$destFileName"))
                )
            )
            val coroutineTask = BaseViewModel.execute(fragment.viewModel) {
                fragment.viewModel.setRingtone(
                    fragment.requireActivity(),
                    "${destFileDie}$destFileName"
                )
            }
            CoroutineTask.onSuccess(coroutineTask) {

                // The status is set before updateRingData so that the saved data includes it.
                ring.ringData?.ringStatus?.set(true)
                // ringData is force-unwrapped, so this step needs the ring to carry data.
                fragment.viewModel.updateRingData(ring.ringData!!)
                toast.ToastHelper.show("来电铃声设置成功")
            }
            // Setting the ringtone directly failed, retry through the view model
            CoroutineTask.onError(coroutineTask) {
                fragment.viewModel.retrySetRingtone(
                    fragment.requireActivity(),
                    "${destFileDie}$destFileName"
                ) { ->
                    ring.ringData?.ringStatus?.set(true)
                    fragment.viewModel.updateRingData(ring.ringData!!)
                }
            }
        }

    }
}
