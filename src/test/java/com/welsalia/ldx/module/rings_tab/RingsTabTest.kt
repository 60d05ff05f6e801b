/*
 * Runs the rings tab's fragments under Robolectric against servers from StartDriver.startServers,
 * with storage permissions granted and every MediaPlayer source reported as 1000 ms long. Lists
 * are hosted in ContainerActivity. openList shows the tab at position 0 and waits for its first
 * page of five rings, and click() taps a row or one of its buttons and then drains the main
 * looper. Tests check categories, paging, single selection, playback from cache, collection in
 * LitePal, downloads gated by VIP status, the ringtone and the ring-back-music page.
 */
package com.welsalia.ldx.module.rings_tab

import android.Manifest
import android.media.RingtoneManager
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import auth.AuthTokenStore
import com.kathline.library.ui.dialog.ZFileAudioPlayDialog
import com.welsalia.base.arch.ContainerActivity
import com.welsalia.common.data.bean.LoginResp
import com.welsalia.common.data.bean.User
import com.welsalia.ldx.R
import com.welsalia.ldx.data.bean.RingDataBase
import com.welsalia.ldx.driver.StartDriver
import com.welsalia.ldx.module.rings_tab.rings_list.RingsListFragment
import com.welsalia.ldx.module.rings_tab.rings_list.ring_back_music.RingBackMusicFragment
import com.welsalia.ldx.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import standin.StandInServers
import java.io.File
import java.time.Duration

/** The rings tab against the content server stand-in: categories, paging and each job of a ring. */
@RunWith(RobolectricTestRunner::class)
class RingsTabTest {
    private lateinit var servers: StandInServers
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        servers = StartDriver.startServers(app)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Every media source reports a 1000 ms duration and no preparation delay, so playback can
        // prepare without real audio decoding.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    }

    @After
    fun stop() = servers.stop()

    private fun signIn(vip: Boolean) {
        // Writes the session straight into AuthTokenStore; the user's mStatus sets whether the
        // signed-in user counts as VIP.
        AuthTokenStore.saveAuthTokenInfo(app, LoginResp<User>().apply { access_token = "token" })
        AuthTokenStore.saveUser(app, User().apply { mStatus = vip })
    }

    /** The hot tab's list, shown with its first page. */
    private fun openList(): RingsListFragment {
        val extras = Bundle().apply { putInt("ring_tab_position", 0) }
        val activity = Robolectric.buildActivity(
            ContainerActivity::class.java, ContainerActivity.intent(app, RingsListFragment::class.java, extras)
        ).setup().get()
        val list = activity.supportFragmentManager.fragments.single() as RingsListFragment
        // Needs more than two rows laid out because tests click positions 0 to 2.
        waitFor(50) { list.viewModel.items.size == 5 && list.mRecyclerView.childCount > 2 }
        return list
    }

    private fun RingsListFragment.click(position: Int, id: Int) {
        val row = mRecyclerView.findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == 0) row else row.findViewById<View>(id)).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun tabStripShowsTheServerCategories() {
        val activity = Robolectric.buildActivity(
            ContainerActivity::class.java, ContainerActivity.intent(app, RingsTabFragment::class.java, null)
        ).setup().get()
        val tab = activity.supportFragmentManager.fragments.single() as RingsTabFragment
        // Two pages in the pager means both server categories have arrived.
        waitFor(50) { tab.binding.viewPager.adapter?.count == 2 }
        assertEquals(listOf("热门", "搞笑"), tab.viewModel.tabTitles)
        val lists = tab.childFragmentManager.fragments.filterIsInstance<RingsListFragment>()
        // Both child lists must hold their first page of five before the second category's first
        // ring is checked.
        waitFor(50) { lists.all { it.viewModel.items.size == 5 } }
        // The second category lists its own rings.
        assertEquals("猫咪来电", lists.single { it.requireArguments().getInt("ring_tab_position") == 1 }.viewModel.items[0].ringData?.name)
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPageUntilNoneIsLeft() {
        val list = openList()
        // Presses at y 400, moves up 30 px ten times to y 100 and lifts, then advances the looper
        // 2 s so the scroll settles and any load-more request is made.
        fun drag() {
            val rv: RecyclerView = list.mRecyclerView
            val t = SystemClock.uptimeMillis()
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 400f, 0))
            for (i in 1..10) rv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 10f, 400f - i * 30, 0))
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 10f, 100f, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
        drag()
        // The first drag adds a second page of five.
        waitFor(50) { list.viewModel.items.size == 10 }
        drag()
        // The second drag finds nothing more, so the list stays at 10 items.
        waitFor(50) { !list.viewModel.canLoadMore() }
        assertEquals(10, list.viewModel.items.size)
    }

    @Test
    fun choosingARingUnchoosesTheOther() {
        val list = openList()
        list.click(0, R.id.itemSet)
        list.click(1, R.id.itemSet)
        // Choosing row 1 after row 0 leaves only row 1 selected.
        assertEquals(listOf(false, true, false), list.viewModel.items.take(3).map { it.select.get() })
    }

    @Test
    fun tappingARowPlaysItFromTheCache() {
        val list = openList()
        list.click(0, 0)
        val ring = list.viewModel.items[0].ringData!!
        waitFor(50) { list.parentFragmentManager.findFragmentByTag("ZFileAudioPlayDialog") != null }
        // Playback goes through a cached copy named after the ring with a .wav extension.
        assertTrue(File(app.cacheDir, "${ring.name}.wav").exists())
        val dialog = list.parentFragmentManager.findFragmentByTag("ZFileAudioPlayDialog") as ZFileAudioPlayDialog
        assertTrue(dialog.dialog!!.isShowing)
    }

    @Test
    fun collectingStoresTheRing() {
        val list = openList()
        list.click(1, R.id.ringItemCollect)
        val id = list.viewModel.items[1].ringData!!.id!!
        // Collecting saves a LitePal record, found by ringId, with collectStatus true.
        assertTrue(LitePal.where("ringId = ?", id).find(RingDataBase::class.java).single().collectStatus)
    }

    @Test
    fun aVipDownloadsToMusic() {
        signIn(vip = true)
        val list = openList()
        list.click(0, R.id.ringItemDownload)
        val ring = list.viewModel.items[0].ringData!!
        // downloadStatus is the ring's observable flag, set when the download ends.
        waitFor(50) { ring.downloadStatus.get() }
        assertTrue(File(android.os.Environment.getExternalStoragePublicDirectory("Music"), "${ring.name}.wav").exists())
    }

    @Test
    fun othersChooseBetweenTheRewardAdAndTheVipPage() {
        signIn(vip = false)
        val list = openList()
        list.click(0, R.id.ringItemDownload)
        // A non-VIP tap opens a choice dialog; dialogLook picks the reward ad.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogLook).performClick()
        // The reward comes when the ad is closed.
        waitFor(50) { ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogLook) == null }
        // Closing the ad's dialog is what grants the download.
        ShadowDialog.getLatestDialog().dismiss()
        val ring = list.viewModel.items[0].ringData!!
        waitFor(50) { ring.downloadStatus.get() }

        list.click(1, R.id.ringItemDownload)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogVip).performClick()
        // Drains posted work so the VIP page's start is recorded.
        shadowOf(Looper.getMainLooper()).idle()
        val vipPage = shadowOf(list.requireActivity()).nextStartedActivityForResult.intent
        assertEquals("com.welsalia.ldx.module.mine.vip.VipFragment", vipPage.getStringExtra("container_fragment"))
        // Choosing the VIP page leaves the second ring undownloaded.
        assertEquals(false, list.viewModel.items[1].ringData!!.downloadStatus.get())
    }

    @Test
    fun settingTheRingtoneMarksTheRing() {
        signIn(vip = true)
        val list = openList()
        list.click(1, R.id.ringItemRing)
        val ring = list.viewModel.items[1].ringData!!
        // The ring's ringStatus flag turns true once the ringtone is set.
        waitFor(50) { ring.ringStatus.get() }
        assertEquals("来电铃声设置成功", ShadowToast.getTextOfLatestToast())
        assertTrue(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE) != null)
    }

    @Test
    fun ringBackMusicOpensTheRingsPage() {
        val list = openList()
        list.click(2, R.id.ringItemRingBackMusic)
        val page = shadowOf(app).nextStartedActivity
        assertEquals(RingBackMusicFragment::class.java.name, page.getStringExtra("container_fragment"))
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, page).setup().get()
        val web = activity.findViewById<WebView>(R.id.webview)
        val ringId = list.viewModel.items[2].ringData!!.id
        // The web page loads a URL ending in the ring's id as its wno parameter.
        assertTrue(shadowOf(web).lastLoadedUrl.endsWith("?wno=$ringId"))
    }
}
