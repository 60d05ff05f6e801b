/*
 * Marks the item as set, saves it through LiveWallpaperViewModel, then shows a toast telling the
 * user to check the wallpaper permission if nothing happens.
 */
package com.welsalia.ldx.module.live_wallpaper

import com.welsalia.ldx.data.bean.LiveWallpaperData
import toast.ToastHelper

/**
 * 设置壁纸状态回调
 * 用于将壁纸设置状态更新为已设置
 */
internal class SetWallpaperStatusAction(
    private val item: LiveWallpaperData,
    private val fragment: LiveWallpaperFragment
) : () -> Unit {
    override fun invoke() {
        item.setStatus.set(true)
        LiveWallpaperViewModel.saveWallpaperData(item)
        ToastHelper.show(fragment, "若无反应请前往设置打开壁纸权限")
    }
}
