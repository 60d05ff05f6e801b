/*
 * Acts on the permission check result. If granted, it downloads the selected wallpaper into the
 * app files directory, with CallShowSaveAction as the follow-up. Otherwise it requests
 * notification permission through the fragment's settingLauncher.
 */
package com.welsalia.ldx.module.live_wallpaper

import com.welsalia.ldx.data.bean.LiveWallpaperData
import toast.ToastHelper

/**
 * 权限检查回调
 */
class WallpaperPermissionCallback(
    private val item: LiveWallpaperData,
    private val fragment: LiveWallpaperFragment
) : (Boolean) -> Unit {
    override fun invoke(isAllPermissionsGranted: Boolean) {
        if (isAllPermissionsGranted) {
            // Without a selection nothing happens, not even the progress toast.
            if (fragment.viewModel.selectedWallpaper.value == null) {
                return
            }
            ToastHelper.show(fragment, "正在设置中...")
            // 下载铃声文件
            val destFileDie =
                "${fragment.requireContext().filesDir.absolutePath}/"
            val selectedData = fragment.viewModel.selectedWallpaper.value!!
            val destFileName =
                selectedData.url?.let { url -> LiveWallpaperViewModel.getFileName(url) }
            // A null url gives no file name, and then no download starts even though the toast has
            // already been shown.
            if (destFileName != null) {
                fragment.viewModel.downloadFile(
                    fragment.viewModel.selectedWallpaper.value!!.url, destFileDie, destFileName,
                    false, CallShowSaveAction(item, fragment, destFileDie, destFileName)
                )
            }
        } else {
            LiveWallpaperViewModel.requestNotificationPermission(
                fragment.requireActivity(),
                fragment.settingLauncher,
                PermissionCheckAction(fragment)
            )
        }
    }
}
