/*
 * Loads an interstitial for a placement and either shows it or keeps it ready. The ad is kept when
 * isPreLoad is set or the lifecycle owner is destroyed, in a map shared by every loader and keyed
 * by placement id. The next load for that placement takes the ad out, attaches its own listener
 * and, unless it also preloads, shows it without loading again.
 */
package com.welsalia.topon.module.interstitial

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.anythink.core.api.ATAdInfo
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.welsalia.topon.TopOnGlobalCallBack.AdType
import com.welsalia.topon.TopOnManager

/**
 * Loads an interstitial and shows it once loaded; with [isPreLoad] the loaded ad is kept for the
 * next load of the same placement, which then shows at once.
 */
class InterstitialAdLoader(
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner?,
    private val listener: InterstitialAdListener?
) {
    var isPreLoad = false

    fun load(placementId: String, localExtra: Map<String, Any>?, scenario: String?) {
        // The code uses remove rather than get, so a kept ad goes to one caller only and two loads
        // cannot share it.
        val ad = readyAds.remove(placementId) ?: ATInterstitial(activity.applicationContext, placementId)
        ad.setAdListener(object : ATInterstitialListener {
            override fun onInterstitialAdLoaded() {
                TopOnManager.globalCallBack?.onAdLoad(AdType.INTERSTITIAL, null)
                showOrKeep(placementId, ad, scenario)
            }

            override fun onInterstitialAdShow(info: ATAdInfo?) {
                TopOnManager.globalCallBack?.onAdShow(AdType.INTERSTITIAL, info)
            }

            override fun onInterstitialAdClose(info: ATAdInfo?) {
                TopOnManager.globalCallBack?.onAdClose(AdType.INTERSTITIAL, info)
                listener?.onAdClose()
            }
        })
        if (ad.isAdReady) {
            showOrKeep(placementId, ad, scenario)
        } else {
            // Extras are set only before a fresh load, never on a kept ad that is already ready.
            ad.setLocalExtra(localExtra)
            ad.load()
        }
    }

    private fun showOrKeep(placementId: String, ad: ATInterstitial, scenario: String?) {
        if (isPreLoad || lifecycleOwner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
            readyAds[placementId] = ad
        } else {
            ad.show(activity, scenario)
        }
    }

    private companion object {
        val readyAds = HashMap<String, ATInterstitial>()
    }
}
