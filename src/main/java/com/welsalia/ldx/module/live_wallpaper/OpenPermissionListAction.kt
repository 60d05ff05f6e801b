/*
 * Opens DetectionPermissionListFragment based on DeviceUtils' vendor code: codes 2 and 3 start it
 * with true, 4 with false, and any other code leaves the action doing nothing.
 */
package com.welsalia.ldx.module.live_wallpaper

import autopermission.DeviceUtils

import com.hg.auto_permission.module.detection_permission_list.DetectionPermissionListFragment

class OpenPermissionListAction(
    private val fragment: LiveWallpaperFragment
) : () -> Unit {

    override fun invoke(): Unit {
        val vendorCode = DeviceUtils.getVendorCode()
        when (vendorCode) {
            2, 3 -> {
                DetectionPermissionListFragment.start(fragment, true)
            }

            4 -> {
                DetectionPermissionListFragment.start(fragment, false)
            }
        }
    }
}
