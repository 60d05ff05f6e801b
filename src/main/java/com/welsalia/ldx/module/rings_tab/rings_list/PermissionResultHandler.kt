/*
 * Reacts to a Boolean result. When it is true, it asks for storage read/write permission. Once
 * that is granted and the view model's checkPermission callback runs, it downloads the ring into
 * the public Music directory and broadcasts a media scan. It then sets the file as ringtone
 * through a task from the view model's execute. The success path and the retrySetRingtone fallback
 * both mark ringStatus true and save the ring with updateRingData. One dirPath + fileName path is
 * built once and shared by the scan, setRingtone and the retry.
 */
package com.welsalia.ldx.module.rings_tab.rings_list

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Environment
import com.welsalia.ldx.data.bean.Ring
import com.welsalia.permission.PermissionHelper
import toast.ToastHelper
import java.io.File

class PermissionResultHandler(
    private val ring: Ring,
    private val fragment: RingsListFragment
) : (Boolean) -> Unit {
    override fun invoke(status: Boolean) {
        // A false status ends the call here, so no permission request, download or ringtone change
        // happens.
        if (!status) return
        PermissionHelper.request(
            fragment,
            listOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            "读写权限:用于将铃声下载至手机下载目录中,无权限则无法正常将铃声下载在手机中",
            "未获得权限无法下载铃声",
            NoopCallback
        ) {
            // The trailing slash lets dirPath + fileName and "$dirPath$fileName" form the full
            // file path without another separator.
            val dirPath =
                "${
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).absolutePath
                }/"
            // The ring name is joined to the suffix taken from the URL and passed through
            // toFileName. The !! throws NullPointerException when ringData or its url is null,
            // before any download starts.
            val fileName = fragment.viewModel.toFileName("${ring.ringData?.name}${
                fragment.viewModel.getFileSuffix(
                    ring.ringData?.url!!
                )
            }")
            // The download starts from the callback given to checkPermission, not directly.
            fragment.viewModel.checkPermission(fragment.requireActivity()) {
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

                    // setRingtone runs inside the view model's execute. The returned task gets the
                    // success and error handlers attached below.
                    val task = fragment.viewModel.execute {
                        fragment.viewModel.setRingtone(
                            fragment.requireActivity(),
                            "$dirPath$fileName"
                        )
                    }
                    // ringStatus is set before updateRingData so the saved ring carries the new
                    // status.
                    task.onSuccess {
                        ring.ringData?.ringStatus?.set(true)
                        fragment.viewModel.updateRingData(ring.ringData!!)
                        ToastHelper.show("来电铃声设置成功")
                    }
                    // On error, retrySetRingtone receives the same file path. Its callback sets
                    // ringStatus, just as the success path does.
                    task.onError {
                        fragment.viewModel.retrySetRingtone(
                            fragment.requireActivity(),
                            "$dirPath$fileName"
                        ) {
                            // The same status update as the success branch, but no toast is shown
                            // here.
                            ring.ringData?.ringStatus?.set(true)
                            fragment.viewModel.updateRingData(ring.ringData!!)
                        }
                    }
                }
            }
        }
    }
}
