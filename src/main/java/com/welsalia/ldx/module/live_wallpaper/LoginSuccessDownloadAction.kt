package com.welsalia.ldx.module.live_wallpaper

import com.welsalia.ldx.data.bean.LiveWallpaperData

/** After the reward ad: storage permission, then the ringtone download. */
internal class LoginSuccessDownloadAction(
    private val item: LiveWallpaperData,
    private val fragment: LiveWallpaperFragment
) : () -> Unit {
    override fun invoke() {
        StorageDownloadPermissionAction(item, fragment).invoke(true)
    }
}
