/*
 * Loads a reward video for a placement and shows it. When isPreLoad is set or the lifecycle owner
 * is destroyed, the ad is kept instead, in a map shared by every loader, and a later load for that
 * placement reuses it. Each load attaches a new listener with its own rewarded flag. The listener
 * hears onReward only if the reward event came before the close of that same showing.
 */
package com.welsalia.topon.module.reward

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.anythink.core.api.ATAdInfo
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.welsalia.topon.TopOnGlobalCallBack.AdType
import com.welsalia.topon.TopOnManager

/**
 * Loads a reward video and shows it once loaded; with [isPreLoad] the loaded ad is kept for the
 * next load of the same placement, which then shows at once. The reward reaches the listener
 * when the video is closed.
 */
class RewardAdLoader(
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner?,
    private val listener: RewardAdListener?
) {
    var isPreLoad = false

    fun load(placementId: String, scenario: String?) {
        val ad = readyAds.remove(placementId) ?: ATRewardVideoAd(activity.applicationContext, placementId)
        // This flag belongs to one load: a kept ad picked up later gets a new listener and a fresh
        // false flag.
        var rewarded = false
        ad.setAdListener(object : ATRewardVideoListener {
            override fun onRewardedVideoAdLoaded() {
                TopOnManager.globalCallBack?.onAdLoad(AdType.REWARD, null)
                showOrKeep(placementId, ad, scenario)
            }

            override fun onRewardedVideoAdPlayStart(info: ATAdInfo?) {
                TopOnManager.globalCallBack?.onAdVideoStart(AdType.REWARD, info)
            }

            override fun onRewardedVideoAdPlayEnd(info: ATAdInfo?) {
                TopOnManager.globalCallBack?.onAdVideoEnd(AdType.REWARD, info, true)
            }

            override fun onReward(info: ATAdInfo?) {
                rewarded = true
                TopOnManager.globalCallBack?.onAdReward(info)
            }

            override fun onRewardedVideoAdClosed(info: ATAdInfo?) {
                TopOnManager.globalCallBack?.onAdClose(AdType.REWARD, info)
                // A close with no earlier reward event tells the listener nothing; only the global
                // callback hears it.
                if (rewarded) listener?.onReward()
            }
        })
        if (ad.isAdReady) showOrKeep(placementId, ad, scenario) else ad.load()
    }

    private fun showOrKeep(placementId: String, ad: ATRewardVideoAd, scenario: String?) {
        // A destroyed owner does not show the ad; it waits in the map for the next load instead.
        if (isPreLoad || lifecycleOwner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
            readyAds[placementId] = ad
        } else {
            ad.show(activity, scenario)
        }
    }

    private companion object {
        val readyAds = HashMap<String, ATRewardVideoAd>()
    }
}
