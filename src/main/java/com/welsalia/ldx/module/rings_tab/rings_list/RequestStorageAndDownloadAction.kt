/*
 * Requests storage read/write permission as soon as it is invoked, with no Boolean gate. In the
 * granted block it downloads the ring into the public Music directory with cover = true. When the
 * download completes, it broadcasts a media scan of the saved file, then sets downloadStatus true
 * and saves the ring with updateRingData. Unlike PermissionResultHandler, it has no
 * checkPermission step and never sets a ringtone.
 */
package com.welsalia.ldx.module.rings_tab.rings_list

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Environment
import com.welsalia.ldx.data.bean.Ring
import com.welsalia.permission.PermissionHelper
import java.io.File

class RequestStorageAndDownloadAction(
    private val ring: Ring,
    private val fragment: RingsListFragment
) : () -> Unit {
    override fun invoke() {
        PermissionHelper.request(
            fragment,
            listOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            "读写权限:用于将铃声下载至手机下载目录中,无权限则无法正常将铃声下载在手机中",
            "未获得权限无法下载铃声",
            NoOpUnitAction
        ) {
            val dirPath =
                "${
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).absolutePath
                }/"
            // The file name is the ring name plus the URL's suffix, run through toFileName. The !!
            // throws when the URL is null.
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
            ){
                // Let the media scanner pick up the downloaded file
                fragment.requireContext().sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(File(dirPath + fileName))
                    )
                )
                // Only downloadStatus changes here; ringStatus is left as it was.
                ring.ringData?.downloadStatus?.set(true)
                fragment.viewModel.updateRingData(ring.ringData!!)
            }
        }
    }
}
