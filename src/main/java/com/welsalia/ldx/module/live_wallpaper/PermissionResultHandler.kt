/*
 * Acts on a boolean result. On false it requests notification permission, passing the fragment's
 * settingLauncher and an OpenPermissionListAction as the follow-up. On true it downloads the
 * selected wallpaper into the app's private files directory and passes SetCallShowAction that
 * path.
 */
package com.welsalia.ldx.module.live_wallpaper

import com.welsalia.ldx.data.bean.LiveWallpaperData

import toast.ToastHelper

class PermissionResultHandler(
    private val item: LiveWallpaperData,
    private val fragment: LiveWallpaperFragment
) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        if (!result) {
            val activity = fragment.requireActivity()
            val requiresSettings = fragment.settingLauncher
            val action = OpenPermissionListAction(fragment)

            LiveWallpaperViewModel.requestNotificationPermission(activity, requiresSettings, action)
        } else {
            val selectedWallpaper = fragment.viewModel.selectedWallpaper
            // With no wallpaper selected nothing happens, and the non-null reads below rely on
            // this check.
            if (selectedWallpaper.value != null) {
                ToastHelper.show(fragment, "正在设置中...")

                val destFileDir = fragment.requireContext().filesDir.absolutePath + "/"
                val wallpaper = fragment.viewModel.selectedWallpaper.value!!

                // A null url returns here, after the toast has already been shown.
                val fileName = wallpaper.url?.let { LiveWallpaperViewModel.getFileName(it) } ?: return

                fragment.viewModel.downloadFile(
                    fragment.viewModel.selectedWallpaper.value!!.url, destFileDir, fileName, false,
                    SetCallShowAction(item, fragment, destFileDir, fileName)
                )
            }
        }
    }
}
