/*
 * Robolectric tests that start an interstitial ad and a reward ad on a FragmentActivity, then
 * close the dialog each one shows by clicking its close label. Each test checks that the follow-up
 * or reward callback has run zero times before the close and exactly once after it.
 */
package com.welsalia.topon

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.welsalia.common.topon.RewardAdManager
import com.welsalia.topon.module.interstitial.InterstitialAdLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdCallbacksTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Depth-first search that returns the first TextView, in child order, whose whole text equals
     * the given string, or null when none does.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Shows the latest ad placeholder, then closes it as the user would. */
    private fun closeShownAd() {
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The non-null assertion fails the test unless the dialog contains an "AD" label.
        find(dialog.window!!.decorView, "AD")!!
        find(dialog.window!!.decorView, "关闭")!!.performClick()
        idle()
    }

    @Test
    fun interstitialCloseRunsTheFollowUp() {
        var followUps = 0
        InterstitialAdLoader(activity, activity) { followUps++ }.load("inter", null, null)
        // Idling lets the load and show work posted to the main looper finish before the first
        // check.
        idle()
        assertEquals(0, followUps)
        closeShownAd()
        assertEquals(1, followUps)
    }

    @Test
    fun rewardIsGrantedWhenTheVideoIsClosed() {
        var rewards = 0
        RewardAdManager(activity, "ring_reward").show { rewards++ }
        idle()
        assertEquals(0, rewards)
        closeShownAd()
        assertEquals(1, rewards)
    }
}
