package com.welsalia.ldx.module.base

import com.welsalia.topon.module.interstitial.InterstitialAdListener

/** Runs [action] once the interstitial is closed, or at once when none was shown. */
class ActionCallback(private val action: () -> Unit) : InterstitialAdListener {
    override fun onAdClose() {
        action()
    }
}
