package com.welsalia.topon.module.interstitial

fun interface InterstitialAdListener {
    /** The ad was closed, or none was shown: the page goes on. */
    fun onAdClose()
}
