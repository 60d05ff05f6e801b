/*
 * Receives the ad events that the interstitial and reward loaders forward, each tagged with its ad
 * type.
 */
package com.welsalia.topon

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

/**
 * App-wide ad events of every loader; the Application registers one in [TopOnManager.globalCallBack].
 */
interface TopOnGlobalCallBack {
    enum class AdType { SPLASH, INTERSTITIAL, REWARD }

    fun onAdLoad(adType: AdType, info: ATAdInfo?)
    fun onAdShow(adType: AdType, info: ATAdInfo?)
    fun onAdClick(adType: AdType, info: ATAdInfo?)
    fun onAdVideoStart(adType: AdType, info: ATAdInfo?)
    /**
     * The reward loader passes true here when playback ends.
     */
    fun onAdVideoEnd(adType: AdType, info: ATAdInfo?, isPlayOver: Boolean)
    fun onAdReward(info: ATAdInfo?)
    fun onAdError(adType: AdType, adError: AdError?)
    fun onAdClose(adType: AdType, info: ATAdInfo?)
}
