/*
 * Handles a permission-style Boolean result. True downloads the item's file and then runs
 * SetWallpaperAction. False opens the notification permission dialog, with AutoLoginDownloadAction
 * as its follow-up.
 */
package com.welsalia.ldx.module.live_wallpaper

import com.welsalia.ldx.data.bean.LiveWallpaperData

class LiveWallpaperApplyCallback(private val item: LiveWallpaperData, private val fragment: LiveWallpaperFragment, private val destFileDie: String, private val destFileName: String) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // The unchecked cast throws if p1 is null or is not a Boolean.
        if ((p1 as Boolean)) {
            fragment.viewModel.downloadFile(item.url, destFileDie, destFileName, false,
                SetWallpaperAction(item, fragment, destFileDie, destFileName)
            )
        } else {
            fragment.viewModel.showNotificationPermissionDialog(fragment.requireActivity(),
                AutoLoginDownloadAction(item, fragment, destFileDie, destFileName))
        }
    }
}
