/*
 * Acts on a boolean result: on true it asks PermissionHelper for storage read and write with its
 * two text messages, passing NoOpCallback and a DownloadToDcimAction as the callbacks; on false it
 * does nothing.
 */
package com.welsalia.ldx.module.live_wallpaper

import com.welsalia.ldx.data.bean.LiveWallpaperData
import com.welsalia.permission.PermissionHelper

class RequestRingtoneDownloadAction(
    private val item: LiveWallpaperData,
    private val fragment: LiveWallpaperFragment
) : (Boolean) -> Unit {

    override fun invoke(result: Boolean): Unit {
        if (result) {
            val downloadAction =
                DownloadToDcimAction(item, fragment)

            PermissionHelper.request(
                fragment,
                listOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"),
                "读写权限:用于将动态壁纸下载至手机相册中,无权限则无法正常使用此功能",
                "未获得权限无法下载动态壁纸",
                NoOpCallback,
                downloadAction
            )
        }
    }
}
