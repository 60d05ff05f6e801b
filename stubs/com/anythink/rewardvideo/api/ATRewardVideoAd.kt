// Stand-in for the AnyThink (TopOn) SDK's reward video: loads at once; the "AD" placeholder earns the reward when closed.
package com.anythink.rewardvideo.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdPlaceholder

class ATRewardVideoAd(context: Context, private val placementId: String) {
    private var listener: ATRewardVideoListener? = null

    var isAdReady = false
        private set

    fun setAdListener(listener: ATRewardVideoListener?) {
        this.listener = listener
    }

    fun load() {
        Handler(Looper.getMainLooper()).post {
            isAdReady = true
            listener?.onRewardedVideoAdLoaded()
        }
    }

    fun show(activity: Activity, scenario: String?) {
        if (!isAdReady) return
        isAdReady = false
        val info = ATAdInfo(placementId)
        // Closing the placeholder at once still earns the reward here, unlike the real SDK, which
        // rewards only an ad that was watched.
        AdPlaceholder.show(activity) {
            listener?.onRewardedVideoAdPlayEnd(info)
            listener?.onReward(info)
            listener?.onRewardedVideoAdClosed(info)
        }
        listener?.onRewardedVideoAdPlayStart(info)
    }
}
