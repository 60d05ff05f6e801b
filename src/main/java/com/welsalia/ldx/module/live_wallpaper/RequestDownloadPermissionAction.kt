package com.welsalia.ldx.module.live_wallpaper

import com.welsalia.ldx.data.bean.LiveWallpaperData
import com.welsalia.permission.PermissionHelper

class RequestDownloadPermissionAction(
    private val item: LiveWallpaperData,
    private val fragment: LiveWallpaperFragment
) : () -> Unit {

    /**
     * Requests storage read and write together. DownloadToDcimAction is passed as the action to
     * run on grant, and NoOpCallback as the other callback.
     */
    override fun invoke(): Unit {
        PermissionHelper.request(
            fragment,
            listOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"),
            "读写权限:用于将动态壁纸下载至手机相册中,无权限则无法正常使用此功能",
            "未获得权限无法下载动态壁纸",
            NoOpCallback,
            DownloadToDcimAction(item, fragment)
        )
    }
}
