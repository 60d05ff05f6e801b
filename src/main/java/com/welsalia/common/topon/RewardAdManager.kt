package com.welsalia.common.topon

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.welsalia.topon.module.reward.RewardAdListener
import com.welsalia.topon.module.reward.RewardAdLoader

/**
 * Shows the reward video of scenario [key]; the listener gets the reward only when the video was
 * watched and closed.
 */
class RewardAdManager(private val activity: Activity, private val key: String) {

    fun show(listener: RewardAdListener) {
        RewardAdLoader(activity, activity as? LifecycleOwner, listener)
            .load("YOUR_TOPON_REWARD_PLACEMENT_ID", key)
    }
}
