/*
 * Receives each ad lifecycle callback from the TopOn global hook, logs it, and forwards most of
 * them to AhzyCommonManager.onAdEvent as Load, Show, Click, PlayStart or PlayEnd. Each ad's show
 * is counted once. Splash and interstitial ads are counted in onAdShow and reward ads at video
 * start, and each count notifies the application and launches reportAdShow in a detached
 * coroutine. Errors appear as a dialog only on the test channel, while reward and close callbacks
 * only log.
 */
package com.welsalia.common

import androidx.fragment.app.FragmentActivity
import com.welsalia.common.plugin.IGravityEnginePlugin
import com.welsalia.topon.TopOnGlobalCallBack
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.Logger

class AdEventCallback(val app: AhzyApplication) : TopOnGlobalCallBack {
    override fun onAdLoad(adType: TopOnGlobalCallBack.AdType, info: ATAdInfo?) {
        Logger.log("adLoad, adType: $adType, adInfo: $info")
        AhzyCommonManager.onAdEvent(adType, IGravityEnginePlugin.AdEvent.Load)
    }

    @OptIn(DelicateCoroutinesApi::class)
    override fun onAdShow(adType: TopOnGlobalCallBack.AdType, info: ATAdInfo?) {
        Logger.log("adShow, adType: $adType, adInfo: $info")
        // Reward ads are passed to onAdShown from onAdVideoStart instead, once their video starts.
        if (adType in arrayOf(
                TopOnGlobalCallBack.AdType.SPLASH,
                TopOnGlobalCallBack.AdType.INTERSTITIAL
            )
        ) {
            AhzyApplication.onAdShown(app, info)
        }
        // Reward ads report their show and its Show event when the video starts, so skipping them
        // here keeps one of each per ad. A null info skips the report only.
        if (adType != TopOnGlobalCallBack.AdType.REWARD) {
            info?.run {
                // Launched in GlobalScope so the SDK callback returns at once and the report is
                // not tied to any screen's lifecycle.
                GlobalScope.launch {
                    reportAdShow(this@run, adType)
                }
            }
            AhzyCommonManager.onAdEvent(adType, IGravityEnginePlugin.AdEvent.Show)
        }
    }


    override fun onAdClick(adType: TopOnGlobalCallBack.AdType, info: ATAdInfo?) {
        Logger.log("adClick, adType: $adType, adInfo: $info")
        AhzyCommonManager.onAdEvent(adType, IGravityEnginePlugin.AdEvent.Click)
    }

    override fun onAdVideoEnd(
        adType: TopOnGlobalCallBack.AdType,
        info: ATAdInfo?,
        isPlayOver: Boolean
    ) {
        Logger.log("adVideoEnd, adType: $adType, adInfo: $info, isPlayOver: $isPlayOver")
        // PlayEnd is sent whether or not the video played to the end; isPlayOver is only logged.
        AhzyCommonManager.onAdEvent(adType, IGravityEnginePlugin.AdEvent.PlayEnd)
    }

    /**
     * A granted reward is only logged; no analytics event is sent for it.
     */
    override fun onAdReward(info: ATAdInfo?) {
        Logger.log("adReward, adInfo: $info")
    }

    @OptIn(DelicateCoroutinesApi::class)
    override fun onAdVideoStart(adType: TopOnGlobalCallBack.AdType, info: ATAdInfo?) {
        Logger.log("adVideoStart, adType: $adType, adInfo: $info")
        if (adType == TopOnGlobalCallBack.AdType.REWARD) {
            AhzyApplication.onAdShown(app, info)
            // reward的show事件在start打
            info?.run {
                GlobalScope.launch {
                    reportAdShow(this@run, adType)
                }
            }
            AhzyCommonManager.onAdEvent(adType, IGravityEnginePlugin.AdEvent.Show)
        }
        // Sent for every ad type; for reward ads it follows Show, so Show is recorded before
        // PlayStart.
        AhzyCommonManager.onAdEvent(adType, IGravityEnginePlugin.AdEvent.PlayStart)
    }

    override fun onAdError(adType: TopOnGlobalCallBack.AdType, adError: AdError?) {
        Logger.log("adError, adType: $adType, adError: $adError")
        val umengChannel = AhzyCommonManager.getUmengChannel(app)
        // On any other channel the error is only logged.
        if (umengChannel == "test") {
            val topActivity = app.activityHolder.topActivity
            (topActivity as? FragmentActivity)?.apply {
                com.rainy.dialog.DialogBuilder.create(AdErrorDialogLambda(adType, adError)).show(this)
            }
        }
    }

    override fun onAdClose(adType: TopOnGlobalCallBack.AdType, info: ATAdInfo?) {
        Logger.log("adClose, adType: $adType, adInfo: $info")
    }
}
