package com.welsalia.ldx.module.base

import com.welsalia.topon.module.reward.RewardAdListener

/** Runs [action] when the reward video has been watched. */
class RewardCallbackAdapter(private val action: () -> Unit) : RewardAdListener {
    override fun onReward() {
        action()
    }
}
