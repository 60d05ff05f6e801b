/*
 * Handles a dialog's yes or no result for one ring in RingsListFragment. Yes leads into a storage
 * permission request that ends in the download. No opens a reward dialog whose outcome is passed
 * on to the next callback.
 */
package com.welsalia.ldx.module.rings_tab.rings_list

import com.welsalia.ldx.data.bean.Ring

class RingDownloadDialogCallback(
    private val ring: Ring,
    private val fragment: RingsListFragment,
) : Function1<Boolean, Unit> {

    /**
     * True passes the storage permissions with EmptyUnitAction and RingDownloadLauncher; false
     * opens a RewardDialogConfigurer dialog whose result goes to RingLoginVipCallback.
     */
    override fun invoke(value: Boolean) {
        if (value) {
            // Asks for both read and write external storage. The two strings explain why access is
            // needed and what fails without it.
            com.welsalia.permission.PermissionHelper.request(
                fragment,
                listOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"),
                "读写权限:用于将铃声下载至手机下载目录中,无权限则无法正常将铃声下载在手机中",
                "未获得权限无法下载铃声",
                EmptyUnitAction,
                RingDownloadLauncher(ring, fragment),
            )
        } else {
            // requireActivity throws if the fragment is detached, so this branch must run while
            // the fragment is attached.
            val activity = fragment.requireActivity()
            val action = RingLoginVipCallback(ring, fragment)
            com.rainy.dialog.DialogBuilder.create(RewardDialogConfigurer(action)).show(activity)
        }
    }
}
