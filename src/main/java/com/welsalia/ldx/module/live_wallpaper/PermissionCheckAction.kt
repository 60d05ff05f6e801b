/*
 * Opens the permission detection list according to the device vendor code. Codes 2 and 3 pass
 * true, code 4 passes false, and every other code does nothing.
 */
package com.welsalia.ldx.module.live_wallpaper

import autopermission.DeviceUtils
import com.hg.auto_permission.module.detection_permission_list.DetectionPermissionListFragment

class PermissionCheckAction(private val fragment: LiveWallpaperFragment) : Function0<Unit> {
    override fun invoke() {
        when (DeviceUtils.getVendorCode()) {
            2, 3 -> {
                DetectionPermissionListFragment.start(fragment, true)
            }
            4 -> {
                DetectionPermissionListFragment.start(fragment, false)
            }
        }
    }
}
