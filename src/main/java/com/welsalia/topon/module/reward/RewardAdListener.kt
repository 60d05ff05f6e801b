package com.welsalia.topon.module.reward

fun interface RewardAdListener {
    /** The video was watched to its end and closed: the reward is earned. */
    fun onReward()
}
