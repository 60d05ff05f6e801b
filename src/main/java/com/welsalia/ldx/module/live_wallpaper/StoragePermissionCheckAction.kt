package com.welsalia.ldx.module.live_wallpaper

import android.Manifest
import com.welsalia.ldx.data.bean.LiveWallpaperData
import com.welsalia.permission.PermissionHelper

/**
 * 下载前的存储权限检查动作
 * 为 true 时申请读写权限，否则交由 ViewModel 处理后进入登录与VIP流程
 */
internal class StoragePermissionCheckAction(
    private val item: LiveWallpaperData,
    private val fragment: LiveWallpaperFragment
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // Both branches continue. True requests read and write storage and runs
        // PrepareRingtoneDownloadAction on grant. False shows the notification dialog, then the
        // login and VIP step.
        if (p1) {
            PermissionHelper.request(
                fragment,
                listOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                "读写权限:用于将铃声下载至手机下载目录中,无权限则无法正常将铃声下载在手机中",
                "未获得权限无法下载铃声",
                ignoreRefusal,
                PrepareRingtoneDownloadAction(item, fragment)
            )
        } else {
            fragment.viewModel.showNotificationPermissionDialog(
                fragmentActivity = fragment.requireActivity(),
                action = AutoLoginVipAction(item, fragment)
            )
        }
    }
}
