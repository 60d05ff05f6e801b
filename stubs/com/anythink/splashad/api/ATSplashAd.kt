// Stand-in for the AnyThink (TopOn) SDK's splash ad: loads at once, shows "AD" in the container, counts down 5 s.
package com.anythink.splashad.api

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.anythink.core.api.ATAdInfo

class ATSplashAd(
    context: Context,
    private val placementId: String,
    private val listener: ATSplashAdListener,
    fetchAdTimeout: Int
) {
    private val handler = Handler(Looper.getMainLooper())

    var isAdReady = false
        private set

    /** The placeholder fills its container, so the size hints are not needed. */
    fun setLocalExtra(extra: Map<String, Any>) {}

    /**
     * Loading succeeds on the next main-loop pass every time and fetchAdTimeout is ignored, so
     * onAdLoadTimeout and onNoAdError never come, unlike in the real SDK.
     */
    fun loadAd() {
        handler.post {
            isAdReady = true
            listener.onAdLoaded(false)
        }
    }

    fun show(activity: Activity, container: ViewGroup) = show(activity, container, null)

    fun show(activity: Activity, container: ViewGroup, skipInfo: ATSplashSkipInfo?) {
        if (!isAdReady) return
        isAdReady = false
        val info = ATAdInfo(placementId)
        var remainder = DURATION
        var dismissed = false
        lateinit var tick: Runnable
        val dismiss = {
            if (!dismissed) {
                dismissed = true
                handler.removeCallbacks(tick)
                container.removeAllViews()
                listener.onAdDismiss(info, ATSplashAdExtraInfo())
            }
        }
        tick = Runnable {
            skipInfo?.listener?.onAdTick(DURATION, remainder)
            if (remainder <= 0) dismiss() else handler.postDelayed(tick, 1000)
            remainder -= 1000
        }
        container.removeAllViews()
        container.addView(TextView(activity).apply {
            text = "AD"
            textSize = 64f
            gravity = Gravity.CENTER
            setBackgroundColor(Color.DKGRAY)
            setTextColor(Color.WHITE)
            setOnClickListener { listener.onAdClick(info) }
        }, ViewGroup.LayoutParams(-1, -1))
        skipInfo?.skipView?.let { skip ->
            (skip.parent as? ViewGroup)?.removeView(skip)
            container.addView(skip)
            skip.setOnClickListener { dismiss() }
        }
        listener.onAdShow(info)
        tick.run()
    }

    private companion object {
        const val DURATION = 5000L
    }
}
