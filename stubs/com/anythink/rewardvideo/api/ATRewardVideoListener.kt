// Stand-in for the AnyThink (TopOn) SDK's reward video listener.
package com.anythink.rewardvideo.api

import com.anythink.core.api.ATAdInfo

interface ATRewardVideoListener {
    fun onRewardedVideoAdLoaded()
    fun onRewardedVideoAdPlayStart(info: ATAdInfo?)
    fun onRewardedVideoAdPlayEnd(info: ATAdInfo?)
    fun onReward(info: ATAdInfo?)
    fun onRewardedVideoAdClosed(info: ATAdInfo?)
}
