/*
 * Requests read and write storage permission when its argument is true and does nothing when it is
 * false. The first string explains why the permission is needed, and the second says the ringtone
 * cannot be downloaded without it. PrepareRingtoneDownloadAction is the step for a granted
 * request.
 */
package com.welsalia.ldx.module.live_wallpaper

import android.Manifest
import com.welsalia.ldx.data.bean.LiveWallpaperData
import com.welsalia.permission.PermissionHelper

/**
 * 存储下载权限回调
 * 为 true 时申请读写权限，获得后准备下载铃声
 */
internal class StorageDownloadPermissionAction(
    private val item: LiveWallpaperData,
    private val fragment: LiveWallpaperFragment
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            PermissionHelper.request(
                fragment,
                listOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                "读写权限:用于将铃声下载至手机下载目录中,无权限则无法正常将铃声下载在手机中",
                "未获得权限无法下载铃声",
                NoOpAction,
                PrepareRingtoneDownloadAction(item, fragment)
            )
        }
    }
}
