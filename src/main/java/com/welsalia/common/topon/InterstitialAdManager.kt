package com.welsalia.common.topon

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.welsalia.common.util.AdAuditUtil
import com.welsalia.topon.module.interstitial.InterstitialAdListener
import com.welsalia.topon.module.interstitial.InterstitialAdLoader

/**
 * Shows the interstitial of the ad switch [key] (the key is also its scenario); when the switch is
 * off no ad is shown and the listener goes on at once.
 */
class InterstitialAdManager(private val activity: Activity, private val key: String) {

    fun show(listener: InterstitialAdListener) {
        if (!AdAuditUtil.isOperationEnabled(key)) {
            listener.onAdClose()
            return
        }
        InterstitialAdLoader(activity, activity as? LifecycleOwner, listener)
            .load("YOUR_TOPON_INTERSTITIAL_PLACEMENT_ID", null, key)
    }
}
