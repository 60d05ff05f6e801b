/*
 * Checks the live-wallpaper feed fragment, hosted in ContainerActivity, against the content
 * servers from StartDriver. The feed's ten items must reach both the pager and the LitePal table.
 * Each action button on a page must change that item's row, write its files or open the next
 * screen. Every test starts from openFeed, which waits for the ten items. Actions go through
 * button, which moves the pager to a page and returns a view from that page's holder. Results are
 * read from the database row matched by ringId, shared preferences, started intents, the latest
 * dialog and the latest toast.
 */
package com.welsalia.ldx.module.live_wallpaper

import android.Manifest
import android.app.Application
import android.content.Intent
import android.media.RingtoneManager
import android.os.Environment
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import auth.AuthTokenStore
import com.hg.auto_permission.module.detection_permission_list.DetectionPermissionListFragment
import com.hg.auto_permission.module.external_dialog.ExternalDialogActivity
import com.welsalia.base.arch.ContainerActivity
import com.welsalia.common.data.bean.LoginResp
import com.welsalia.common.data.bean.User
import com.welsalia.ldx.R
import com.welsalia.ldx.data.bean.LiveWallpaperData
import com.welsalia.ldx.data.bean.LiveWallpaperDataBase
import com.welsalia.ldx.driver.StartDriver
import com.welsalia.ldx.module.rings_tab.rings_list.ring_back_music.RingBackMusicFragment
import com.welsalia.ldx.service.NotificationMonitorService
import com.welsalia.ldx.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import prefs.SpHelper
import java.io.File

/** Tab 0 on the stand-in content server: each job from a click on the first or second page. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartDriver.ServersBeforeApp::class])
class LiveWallpaperFragmentTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var activity: ContainerActivity
    private lateinit var fragment: LiveWallpaperFragment
    /**
     * Read through the current fragment, so once open replaces the fragment it reflects the new
     * list.
     */
    private val items get() = fragment.viewModel.wallpaperList

    @Before
    fun openFeed() {
        activity = open(ContainerActivity.intent(app, LiveWallpaperFragment::class.java, null))
        // The first load of the feed is expected to hold exactly ten items.
        waitFor { items.size == 10 }
    }

    @After
    fun stopServers() {
        StartDriver.servers?.stop()
    }

    private fun open(intent: Intent): ContainerActivity =
        Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get().also {
            // Reassigns fragment on every open, so items and button follow the most recently
            // opened activity.
            fragment = it.supportFragmentManager.fragments.single() as LiveWallpaperFragment
        }

    /** One round of the main looper, with a moment for background threads. */
    private fun settle() {
        shadowOf(Looper.getMainLooper()).idle()
        // Idle runs queued main-looper work, and the short sleep lets background results post back
        // before the next round.
        Thread.sleep(20)
    }

    private fun button(position: Int, id: Int): View {
        // Jumps without smooth scrolling so the page is bound after a single settle.
        fragment.binding.viewPager2.setCurrentItem(position, false)
        settle()
        // ViewPager2 keeps its pages in an internal RecyclerView at child 0.
        // findViewHolderForAdapterPosition returns null for a page that is not bound, and the !!
        // turns that into a failure.
        val pages = fragment.binding.viewPager2.getChildAt(0) as RecyclerView
        return pages.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }

    private fun row(item: LiveWallpaperData) =
        LitePal.where("liveWallpaperId = ?", item.ringId!!).find(LiveWallpaperDataBase::class.java).single()

    private fun clickInLatestDialog(id: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        settle()
    }

    /** Signed in, not VIP: the gate offers the reward ad, which is watched and closed. */
    private fun passGateWithRewardAd() {
        // Signs in with a token and an empty User and grants both storage permissions, so the
        // action is expected to reach the reward-ad dialog.
        AuthTokenStore.saveAuthTokenInfo(app, LoginResp<User>().apply { access_token = "token"; user_info = User() })
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private fun watchRewardAd() {
        // Confirms the ad offer, then closes whatever dialog is now the latest, ending the ad.
        clickInLatestDialog(R.id.btnConfirm)
        ShadowDialog.getLatestDialog().dismiss()
        settle()
    }

    @Test
    fun feedFillsThePagerAndTheDatabase() {
        assertEquals(10, fragment.binding.viewPager2.adapter!!.itemCount)
        items.forEach { assertEquals(it.name, row(it).name) }
    }

    @Test
    fun likeAndCollectChangeTheCountsAndPersist() {
        val first = items[0]
        // The count is read before the click, so the row must then hold exactly one more.
        val likes = first.like.get()
        button(0, R.id.liveWallpaperSetLike).performClick()
        assertEquals(likes + 1 to true, row(first).like to row(first).likeStatus)
        val second = items[1]
        val collects = second.collect.get()
        button(1, R.id.liveWallpaperSetCollect).performClick()
        // A settle lets the collect update reach both the row and the label.
        settle()
        assertEquals(collects + 1 to true, row(second).collect to row(second).collectStatus)
        // The page view is fetched again, so the label read is the one shown after the change.
        assertEquals("${collects + 1}", (button(1, R.id.liveWallpaperSetCollect) as TextView).text.toString())
    }

    @Test
    fun downloadLandsInTheGallery() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val item = items[1]
        button(1, R.id.liveWallpaperDownload).performClick()
        // The file and the broadcast are checked only once the row's downloadStatus is true.
        waitFor { row(item).downloadStatus }
        val name = LiveWallpaperViewModel.getFileName(item.url!!)!!
        assertTrue(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), name).length() > 0)
        // The media-scanner broadcast for the saved file is what makes it show in the gallery.
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == Intent.ACTION_MEDIA_SCANNER_SCAN_FILE && it.data!!.path!!.endsWith(name) })
    }

    @Test
    fun callShowWithItsPermissionsSavesThePath() {
        ShadowSettings.setCanDrawOverlays(true)
        // enabled_notification_listeners holds package/service component names; writing the app's
        // listener there marks notification access as granted.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "${app.packageName}/${NotificationMonitorService::class.java.name}")
        val item = items[0]
        button(0, R.id.setCallShow).performClick()
        waitFor { row(item).ringStatus }
        val path = app.getSharedPreferences("call_show_file", 0).getString("call_show_path", null)!!
        // The saved path is the item's file name under filesDir, in the same prefs file and key
        // that CallUpFragmentTest reads.
        assertEquals(File(app.filesDir, LiveWallpaperViewModel.getFileName(item.url!!)!!).path, path)
        assertTrue(File(path).length() > 0)
    }

    @Test
    fun callShowWithoutPermissionsOpensTheSettingsThenTheGuide() {
        ShadowBuild.setManufacturer("Xiaomi")
        button(1, R.id.setCallShow).performClick()
        settle()
        // Drains every activity started for result and keeps the single one for
        // notification-listener settings, whose intent is needed to send the result back later.
        val settings = generateSequence { shadowOf(activity).nextStartedActivityForResult }
            .single { it.intent.action == Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS }
        // Drains plain starts too, which must include ExternalDialogActivity.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertTrue(started.any { it.component?.className == ExternalDialogActivity::class.java.name })
        // the user turns the listener on and comes back: the permission guide list opens
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "${app.packageName}/${NotificationMonitorService::class.java.name}")
        // Returning from that settings request with the listener now enabled must open
        // DetectionPermissionListFragment with auto_status true.
        shadowOf(activity).receiveResult(settings.intent, 0, null)
        settle()
        val guide = shadowOf(app).nextStartedActivity
        assertEquals(DetectionPermissionListFragment::class.java.name, guide.getStringExtra("container_fragment"))
        assertTrue(guide.getBooleanExtra("auto_status", false))
    }

    @Test
    fun ringtoneIsSetAfterTheRewardAd() {
        passGateWithRewardAd()
        val item = items[1]
        button(1, R.id.liveWallpaperSetRing).performClick()
        settle()
        watchRewardAd()
        // ringStatus is the same row flag the call-show test waits on.
        waitFor { row(item).ringStatus }
        assertTrue(row(item).ringStatus)
        assertNotNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE))
        assertEquals("来电铃声设置成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun wallpaperIsSetAfterTheRewardAdAndEndsInItsToast() {
        passGateWithRewardAd()
        val item = items[0]
        // The wallpaper file goes under filesDir with the name getFileName derives from the item's
        // url; its appearance is what the test waits for.
        val file = File(app.filesDir, LiveWallpaperViewModel.getFileName(item.url!!)!!)
        button(0, R.id.setWallpaper).performClick()
        settle()
        watchRewardAd()
        waitFor { file.exists() }
        settle()
        // Confirming the final dialog ends the flow, after which the toast text and the row's
        // setStatus are checked.
        clickInLatestDialog(R.id.btnConfirm)
        assertEquals("若无反应请前往设置打开壁纸权限", ShadowToast.getTextOfLatestToast())
        assertTrue(row(item).setStatus)
    }

    @Test
    fun ringBackMusicOpensTheItemsRingPage() {
        button(1, R.id.liveWallpaperSetRingBackMusic).performClick()
        val page = shadowOf(app).nextStartedActivity
        assertEquals(RingBackMusicFragment::class.java.name, page.getStringExtra("container_fragment"))
        // Both extras are compared in one pair: the item's ringId and the ring-back flag set to
        // true.
        assertEquals(items[1].ringId to true, page.getStringExtra("ring_id") to page.getBooleanExtra("ring_back_music", false))
    }

    @Test
    fun openedFromHistoryShowsThatListAtThePosition() {
        // Collecting the first two items gives a history list of exactly those two.
        button(0, R.id.liveWallpaperSetCollect).performClick()
        button(1, R.id.liveWallpaperSetCollect).performClick()
        val collected = items.take(2).map { it.url }.toSet()
        LiveWallpaperFragment.HistoryNavigator.open(fragment, 1, 0)
        // The started intent is opened as a new activity, and open points fragment and items at
        // it.
        open(shadowOf(app).nextStartedActivity)
        waitFor { items.size == 2 }
        assertEquals(1, fragment.binding.viewPager2.currentItem)
        assertEquals(collected, items.map { it.url }.toSet())
        // Page 1's video plays the second history item's url, so list order and position agree.
        assertEquals(items[1].url, shadowOf(button(1, R.id.videoView) as VideoView).videoPath)
    }

    @Test
    fun discountCountsDownTheHourFromItsStartAndCloses() {
        // The start time is set 90 minutes back. A new view model already holds the remaining
        // time, expected to be between 29 and 30 minutes.
        SpHelper.put(app, "vip_count_down_start", System.currentTimeMillis() - 90 * 60_000L).commit()
        val left = LiveWallpaperViewModel(app, KoinJavaComponent.get(com.welsalia.ldx.data.net.ChatGptApi::class.java), null)
            .vipCountDown.value!!
        assertTrue(left in 29 * 60_000L..30 * 60_000L)
        fragment.requireView().findViewById<View>(R.id.ivDiscountClose).performClick()
        // The read defaults to true, so the check passes only if the close click wrote false.
        assertEquals(false, app.getSharedPreferences("discounts_file", 0).getBoolean("discounts_status", true))
    }
}
