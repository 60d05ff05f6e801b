package com.welsalia.common.module

import android.widget.TextView
import com.anythink.splashad.api.ATSplashSkipAdListener

/** Counts down the seconds left on the splash's skip button. */
class SplashSkipAdListener(private val activity: AhzySplashActivity) : ATSplashSkipAdListener {
    override fun onAdTick(duration: Long, remainder: Long) {
        (activity.getSkipInfo().skipView as? TextView)?.text = "跳过 ${(remainder + 999) / 1000}"
    }
}
