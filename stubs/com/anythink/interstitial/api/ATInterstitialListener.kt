// Stand-in for the AnyThink (TopOn) SDK's interstitial ad listener.
package com.anythink.interstitial.api

import com.anythink.core.api.ATAdInfo

interface ATInterstitialListener {
    fun onInterstitialAdLoaded()
    fun onInterstitialAdShow(info: ATAdInfo?)
    fun onInterstitialAdClose(info: ATAdInfo?)
}
