/*
 * Wraps a storage-permission request for one ring as a () -> Unit, so a caller can pass it on and
 * run it later. On invoke it asks PermissionHelper, from the fragment, for read and write external
 * storage, passing NoOpAction and a DownloadRingAction built from the same ring and fragment.
 */
package com.welsalia.ldx.module.rings_tab.rings_list

import android.Manifest
import com.welsalia.ldx.data.bean.Ring
import com.welsalia.permission.PermissionHelper

class RequestStoragePermissionAction(
    private val ring: Ring,
    private val fragment: RingsListFragment,
) : () -> Unit {

    /**
     * DownloadRingAction is the follow-up to this storage permission request; a refusal does
     * nothing more.
     */
    override fun invoke() {
        PermissionHelper.request(
            fragment,
            listOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            ),
            "读写权限:用于将铃声下载至手机下载目录中,无权限则无法正常将铃声下载在手机中",
            "未获得权限无法下载铃声",
            NoOpAction,
            DownloadRingAction(
                ring = ring,
                fragment = fragment,
            ),
        )
    }
}
