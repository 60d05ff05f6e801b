// Stand-in for the AnyThink (TopOn) SDK's interstitial ad: loads at once and shows a full-screen "AD" placeholder.
package com.anythink.interstitial.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdPlaceholder

class ATInterstitial(context: Context, private val placementId: String) {
    private var listener: ATInterstitialListener? = null

    var isAdReady = false
        private set

    fun setAdListener(listener: ATInterstitialListener?) {
        this.listener = listener
    }

    /** The placeholder fills the screen, so the size hints are not needed. */
    fun setLocalExtra(extra: Map<String, Any>?) {}

    fun load() {
        Handler(Looper.getMainLooper()).post {
            isAdReady = true
            listener?.onInterstitialAdLoaded()
        }
    }

    fun show(activity: Activity, scenario: String?) {
        if (!isAdReady) return
        isAdReady = false
        val info = ATAdInfo(placementId)
        AdPlaceholder.show(activity) { listener?.onInterstitialAdClose(info) }
        listener?.onInterstitialAdShow(info)
    }
}
