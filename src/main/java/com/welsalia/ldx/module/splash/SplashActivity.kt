/*
 * Runs the splash screen, with a ProgressBar counting down from 100 to 0. It steps once every 80
 * ms after checkSplashAd starts the timer, so the countdown takes about 8 seconds. At zero the
 * timer task calls onSplashFinished. That method also overrides the base class, so the base class
 * may call it too. On a cold launch it opens HomeTabActivity, and in every case it finishes the
 * activity. Timer ticks hop onto the UI thread, so `progress` and the bar are only touched there,
 * and onDestroy cancels both the timer and the task.
 */
package com.welsalia.ldx.module.splash

import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import com.welsalia.common.module.AhzySplashActivity
import com.welsalia.ldx.R
import com.welsalia.ldx.module.home.HomeTabActivity
import com.welsalia.topon.TopOnGlobalCallBack
import navigator.ActivityNavigator
import helper.ActivityHelper
import java.util.Timer
import java.util.TimerTask

class SplashActivity : AhzySplashActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    private val timer: Timer = Timer()
    private val progressTask: ProgressTask = ProgressTask()
    private var progressBar: ProgressBar? = null
    private var progress: Int = 100
    private var animating: Boolean = true

    /**
     * Each tick takes one step off `progress`: 100 ticks × 80 ms ≈ 8000 ms before it reaches 0.
     */
    private inner class ProgressTask : TimerTask() {
        override fun run() {
            runOnUiThread {
                progress--
                if (progress <= 0) {
                    progress = 0
                    // Cancelling here stops later ticks, so the timer reaches onSplashFinished at
                    // most once.
                    timer.cancel()
                    // At zero the bar has stopped and the timer ends the splash.
                    animating = false
                    if (!animating) {
                        onSplashFinished()
                    }
                }
                progressBar?.progress = progress
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityHelper.setTransparencyBar(this)
        ActivityHelper.fullScreen(this)
        progressBar = findViewById(R.id.pb_p)

    }

    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
        progressTask.cancel()
    }

    override fun prepareAd() {
    }

    override fun onSplashFinished() {
        // The ad and the timer may both end the splash; only the first one counts.
        if (isFinishing) return
        // On a hot launch there is no navigation; the activity only finishes.
        if (!isHotLaunch) {
            ActivityNavigator(this@SplashActivity).apply {
                // CLEAR_TOP together with SINGLE_TOP reuses a HomeTabActivity already in the task
                // instead of stacking a new one.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                start(HomeTabActivity::class.java)
            }
            progress = 0
            // progressBar is assigned in onCreate, which runs before either path can end the
            // splash.
            progressBar!!.progress = progress
        }
        finish()
    }

    override fun checkSplashAd() {
        super.checkSplashAd()
        // The first tick runs at once, then one every 80 ms. A TimerTask can be scheduled only
        // once, so this must run at most once per activity.
        timer.schedule(progressTask, 0, 80)
    }

    /**
     * Each entry pairs a placement id and ad type with the string keys in its array.
     */
    override fun getPreLoadAdConfigs(): List<AhzySplashActivity.PreLoadAdConfig>? {
        return listOf(
            AhzySplashActivity.PreLoadAdConfig(
                placementId = "YOUR_TOPON_INTERSTITIAL_PLACEMENT_ID",
                adType = TopOnGlobalCallBack.AdType.INTERSTITIAL,
                arrayOf("ring_inter")
            ),
            AhzySplashActivity.PreLoadAdConfig(placementId = "YOUR_TOPON_REWARD_PLACEMENT_ID",
                adType = TopOnGlobalCallBack.AdType.REWARD,
                arrayOf("live_wallpaper_reward", "ring_reward")
            )
        )
    }

}
