/*
 * Starts the system permission check for setting a wallpaper. The Boolean outcome goes to a
 * WallpaperPermissionCallback built for the same item and fragment.
 */
package com.welsalia.ldx.module.live_wallpaper

import com.welsalia.ldx.data.bean.LiveWallpaperData

/**
 * 设置壁纸权限检查
 */
class WallpaperPermissionAction(
    private val item: LiveWallpaperData,
    private val fragment: LiveWallpaperFragment
) : () -> Unit {
    override fun invoke() {
        // 检查系统权限
        LiveWallpaperViewModel.checkSystemPermissions(
            fragment.requireContext(),
            WallpaperPermissionCallback(item, fragment)
        )
    }
}
