// Stand-in for the AnyThink (TopOn) SDK's custom skip-view listener: ticks of the splash countdown.
package com.anythink.splashad.api

interface ATSplashSkipAdListener {
    fun onAdTick(duration: Long, remainder: Long)
}
