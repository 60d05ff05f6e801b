/*
 * Checks that for a reward ad and for an interstitial ad, calling onAdShow and then onAdVideoStart
 * logs the show event under tag ldx exactly once. The message carries the ad type, so the count in
 * the second loop pass is not raised by the first pass's log.
 */
package com.welsalia.common

import com.welsalia.topon.TopOnGlobalCallBack.AdType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AdEventCallbackTest {
    @Test
    fun aRewardAdCountsOneShowAndAnInterstitialOneToo() {
        val callback = AdEventCallback(RuntimeEnvironment.getApplication() as AhzyApplication)
        for (type in listOf(AdType.REWARD, AdType.INTERSTITIAL)) {
            callback.onAdShow(type, null)
            callback.onAdVideoStart(type, null)
            assertEquals(1, ShadowLog.getLogsForTag("ldx").count { it.msg == "adEvent $type Show" })
        }
    }
}
