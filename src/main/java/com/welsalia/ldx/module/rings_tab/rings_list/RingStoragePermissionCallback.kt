/*
 * On true, requests read and write storage for one ring, passing NoOpAction and
 * StartDownloadAlternateAction. On false it does nothing.
 */
package com.welsalia.ldx.module.rings_tab.rings_list

import com.welsalia.ldx.data.bean.Ring

class RingStoragePermissionCallback(
    private val ring: Ring,
    private val fragment: RingsListFragment,
) : Function1<Boolean, Unit> {

    override fun invoke(value: Boolean) {
        if (value) {
            // Unlike the dialog callbacks, this one has no reward dialog fallback when the value
            // is false.
            com.welsalia.permission.PermissionHelper.request(
                fragment,
                listOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"),
                "读写权限:用于将铃声下载至手机下载目录中,无权限则无法正常将铃声下载在手机中",
                "未获得权限无法下载铃声",
                NoOpAction,
                StartDownloadAlternateAction(ring, fragment),
            )
        }
    }
}
