/*
 * Chooses between a reward ad and the login path based on its Boolean argument. True runs
 * LoginSuccessDownloadAction after the ad. False runs auto login and VIP, with
 * StorageDownloadPermissionAction as the VIP callback, and that callback asks for storage
 * permission before preparing the ringtone download.
 */
package com.welsalia.ldx.module.live_wallpaper

import com.welsalia.ldx.data.adapter.autoLoginAndAutoVip
import com.welsalia.ldx.data.bean.LiveWallpaperData

/**
 * 自动登录VIP动作
 * 为 true 时运行带奖励广告的回调，否则自动登录与VIP并继续处理
 */
internal class AutoLoginVipAction(
    private val item: LiveWallpaperData,
    private val fragment: LiveWallpaperFragment
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            fragment.runWithRewardAd(LoginSuccessDownloadAction(item, fragment))
        } else {
            autoLoginAndAutoVip(
                fragment.requireActivity(),
                fragment.loginObserver,
                fragment.vipObserver,
                onVipCallback = StorageDownloadPermissionAction(item, fragment)
            )
        }
    }
}
