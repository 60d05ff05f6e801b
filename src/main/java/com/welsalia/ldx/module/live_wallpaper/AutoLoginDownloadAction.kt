/*
 * Branches one step of the wallpaper download flow on its Boolean argument. True runs
 * DownloadWallpaperRetryAction behind a reward ad, and that action downloads the file and then
 * shows the ringtone dialog. False goes through auto login and VIP, where DownloadAfterVipAction
 * downloads the file and hands off to SetWallpaperAction.
 */
package com.welsalia.ldx.module.live_wallpaper

import com.welsalia.ldx.data.adapter.autoLoginAndAutoVip
import com.welsalia.ldx.data.bean.LiveWallpaperData

/**
 * 自动登录下载动作
 * 为 true 时运行带奖励广告的下载，否则继续自动登录与vip并下载
 */
internal class AutoLoginDownloadAction(
    private val item: LiveWallpaperData,
    private val fragment: LiveWallpaperFragment,
    private val destFileDie: String,
    private val destFileName: String
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1){
            fragment.runWithRewardAd(DownloadWallpaperRetryAction(item, fragment, destFileDie, destFileName))
        } else {
            autoLoginAndAutoVip(
                fragment.requireActivity(),
                fragment.loginObserver,
                fragment.vipObserver,
                onVipCallback = DownloadAfterVipAction(item, fragment, destFileDie, destFileName)
            )
        }
    }
}
