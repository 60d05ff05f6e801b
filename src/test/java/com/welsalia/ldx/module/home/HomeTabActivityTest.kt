/*
 * Checks the launcher start and each of the four home tabs against servers reached through the
 * StartDriver.ServersBeforeApp shadow, stopped after each test. The cold start goes from the
 * splash activity through the consent dialog to HomeTabActivity, whose first shown fragment is
 * LiveWallpaperFragment. The tab tests skip the splash by marking the user authorized. Each one
 * clicks a tab and waits until its fragment is the only one visible and holds a shown list with
 * items.
 */
package com.welsalia.ldx.module.home

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import auth.AuthTokenStore
import com.welsalia.ldx.R
import com.welsalia.ldx.driver.StartDriver
import com.welsalia.ldx.module.live_wallpaper.LiveWallpaperFragment
import com.welsalia.ldx.module.mine.MineFragment
import com.welsalia.ldx.module.rings_tab.RingsTabFragment
import com.welsalia.ldx.module.splash.SplashActivity
import com.welsalia.ldx.module.wallpapers_tab.WallpapersTabFragment
import com.welsalia.ldx.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The start from the launcher, and each home tab's first screen on the stand-in servers. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartDriver.ServersBeforeApp::class])
class HomeTabActivityTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @After
    fun stopServers() {
        // The servers are read with a safe call, so a test that started none ends without error.
        StartDriver.servers?.stop()
    }

    @Test
    fun coldStartPassesConsentAndSplashToHome() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // Clicking agree in the latest dialog lets the splash go on to the next screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvAgree).performClick()
        // Advances the main looper clock 200 ms a round so delayed splash work runs, for up to 15
        // s of real time.
        waitFor(200, 15_000) { splash.isFinishing }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(HomeTabActivity::class.java.name, next.component!!.className)
        val home = Robolectric.buildActivity(HomeTabActivity::class.java, next).setup().get()
        // Four tabs, which the tab tests address by index 0 to 3.
        assertEquals(4, home.mViewBinding.tabhost.tabWidget.tabCount)
        waitFor(timeoutMs = 15_000) { shown(home) is LiveWallpaperFragment }
    }

    private fun home(): HomeTabActivity {
        // Set before the activity is built so it starts for an authorized user.
        AuthTokenStore.setAuthorized(app, true)
        return Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
    }

    /**
     * Null unless exactly one fragment is visible, so the waits keep polling while none or two are
     * visible.
     */
    private fun shown(home: HomeTabActivity): Fragment? = home.supportFragmentManager.fragments.singleOrNull { it.isVisible }

    /**
     * Collects every RecyclerView in the tree, the view itself first.
     */
    private fun lists(v: View): List<RecyclerView> =
        (if (v is RecyclerView) listOf(v) else emptyList()) +
            if (v is ViewGroup) (0 until v.childCount).flatMap { lists(v.getChildAt(it)) } else emptyList()

    /** Clicks tab [index]; its fragment is then the one shown, with a list filled from the content server. */
    private fun openTab(index: Int, page: Class<out Fragment>): Fragment {
        val home = home()
        home.mViewBinding.tabhost.tabWidget.getChildTabViewAt(index).performClick()
        // The shown fragment must hold a visible list with at least one item; a list with no
        // adapter counts as zero items.
        waitFor(timeoutMs = 15_000) { shown(home)?.view?.let { v -> lists(v).any { it.isShown && (it.adapter?.itemCount ?: 0) > 0 } } == true }
        val fragment = shown(home)!!
        assertEquals(page, fragment.javaClass)
        assertTrue(lists(fragment.requireView()).any { it.isShown && (it.adapter?.itemCount ?: 0) > 0 })
        return fragment
    }

    @Test
    fun liveWallpaperTabLoadsFeed() {
        openTab(0, LiveWallpaperFragment::class.java)
    }

    @Test
    fun ringsTabLoadsCategoriesAndFirstList() {
        openTab(1, RingsTabFragment::class.java)
    }

    @Test
    fun wallpapersTabLoadsCategoriesAndFirstList() {
        openTab(2, WallpapersTabFragment::class.java)
    }

    @Test
    fun mineTabShowsUserCard() {
        val home = home()
        home.mViewBinding.tabhost.tabWidget.getChildTabViewAt(3).performClick()
        waitFor(timeoutMs = 15_000) { shown(home) is MineFragment }
        // Walks the tree level by level: each round replaces the level with all its children, and
        // ifEmpty ends the sequence once a level has none.
        val texts = generateSequence(listOf(shown(home)!!.requireView())) { level ->
            level.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() }.ifEmpty { null }
        }.flatten().filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }.toList()
        // The collected texts are the failure message, so a miss shows what was on screen.
        assertTrue(texts.toString(), "立即登录" in texts)
    }
}
