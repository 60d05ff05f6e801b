/*
 * Drives HistoryListFragment inside ContainerActivity under Robolectric, with history records
 * saved to LitePal before each page opens. Each test saves records, opens the list with a history
 * type and tab passed as arguments, and waits until both the view model's items and the
 * RecyclerView's laid-out rows reach the expected count. It then clicks a row or a button in it
 * and checks files, the default ringtone, the wallpaper shadow, toasts or the next started
 * activity. The servers started in start() serve the media URLs the records point at, and stop()
 * shuts them down after each test.
 */
package com.welsalia.ldx.module.mine

import android.Manifest
import android.app.WallpaperManager
import android.media.RingtoneManager
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.kathline.library.ui.dialog.ZFileAudioPlayDialog
import com.welsalia.base.arch.ContainerActivity
import com.welsalia.ldx.R
import com.welsalia.ldx.data.bean.LiveWallpaperDataBase
import com.welsalia.ldx.data.bean.RingDataBase
import com.welsalia.ldx.data.bean.WallpaperDataBase
import com.welsalia.ldx.driver.StartDriver
import com.welsalia.ldx.module.live_wallpaper.LiveWallpaperFragment
import com.welsalia.ldx.module.mine.history_tab.history_list.HistoryListFragment
import com.welsalia.ldx.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWallpaperManager
import org.robolectric.shadow.api.Shadow
import standin.StandInServers
import java.io.File

/** The history lists as pages: their empty view and the item jobs the rows lead to. */
@RunWith(RobolectricTestRunner::class)
class HistoryListFragmentTest {
    /**
     * Set in start() and stopped in stop(); its contentUrl is the base of every media URL the
     * saved records carry.
     */
    private lateinit var servers: StandInServers
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // Started before any record is saved, because ring() and the wallpaper records build their
        // URLs from servers.contentUrl.
        servers = StartDriver.startServers(app)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @After
    fun stop() = servers.stop()

    /**
     * Type and tab travel under "history_type" and "history_type_tow". The pairs used here are
     * (0,1) for collected rings, (2,1) for ringtone rings, (1,0) for static wallpapers and (0,0)
     * for live wallpapers.
     */
    private fun open(type: Int, tab: Int, count: Int): HistoryListFragment {
        val extras = bundleOf("history_type" to type, "history_type_tow" to tab)
        val activity = Robolectric.buildActivity(
            ContainerActivity::class.java, ContainerActivity.intent(app, HistoryListFragment::class.java, extras)
        ).setup().get()
        // single() fails if the container holds anything besides the one list fragment.
        val list = activity.supportFragmentManager.fragments.single() as HistoryListFragment
        // Waits on the laid-out child count as well as the items, so that click() can find a bound
        // view holder; a count of 0 waits for an empty list.
        waitFor(50) { list.viewModel.items.size == count && list.mRecyclerView.childCount == count }
        return list
    }

    /**
     * An id of 0 clicks the whole row; any other id clicks that child view. Idling the main looper
     * afterwards runs the work the click posted before the test asserts.
     */
    private fun HistoryListFragment.click(position: Int, id: Int) {
        val row = mRecyclerView.findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == 0) row else row.findViewById<View>(id)).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Saved with time 1, name "ring <id>", a .wav URL on the servers, and both the collect and
     * ring flags true, so one record shows in both the (0,1) and the (2,1) list.
     */
    private fun ring(id: String) = RingDataBase(
        1, id, "ring $id", null, 0, 0.0, null, "${servers.contentUrl}media/$id.wav", null, true, false, true
    ).save()

    @Test
    fun anEmptyListShowsItsEmptyView() {
        val list = open(0, 1, 0)
        val container = list.requireView().findViewById<View>(R.id.appPageStateContainer)
        // Follows the first child at each level down from the state container and keeps only the
        // TextViews on that chain.
        val texts = { generateSequence(container) { (it as? android.view.ViewGroup)?.getChildAt(0) }.filterIsInstance<TextView>() }
        // the loading state shows the container first, with a progress bar
        waitFor(50) { container.visibility == View.VISIBLE && texts().any() }
        // single() also requires exactly one TextView on that first-child chain.
        assertEquals("暂无记录", texts().single().text)
    }

    @Test
    fun tappingARingRowPlaysIt() {
        ring("a1")
        val list = open(2, 1, 1)
        list.click(0, 0)
        waitFor(50) { list.parentFragmentManager.findFragmentByTag("ZFileAudioPlayDialog") != null }
        // The played ring is cached under its name, "ring a1", with the ".acc" extension.
        assertTrue(File(app.cacheDir, "ring a1.acc").exists())
        assertNotNull(list.parentFragmentManager.findFragmentByTag("ZFileAudioPlayDialog") as ZFileAudioPlayDialog)
    }

    @Test
    fun downloadingARingPutsItInMusicAsAac() {
        ring("a2")
        open(0, 1, 1).click(0, R.id.ringItemDownload)
        // Reads the stored record back by its ringId column until its downloadStatus is true.
        waitFor(50) { LitePal.where("ringId = ?", "a2").find(RingDataBase::class.java).single().downloadStatus }
        val music = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "ring a2.aac")
        // delete() must return true, which proves the first download wrote the file; removing it
        // lets the second download be detected anew.
        assertTrue(music.delete())
        // the ring records' own download button
        open(2, 1, 1).click(0, R.id.ringItemDownload)
        waitFor(50) { music.exists() }
    }

    @Test
    fun settingARingtoneFromTheRecord() {
        ring("a3")
        val list = open(2, 1, 1)
        list.click(0, R.id.ringItemRing)
        waitFor(50) { ShadowToast.getTextOfLatestToast() == "来电铃声设置成功" }
        // A non-null default ringtone URI shows the setting reached the system settings.
        assertNotNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE))
    }

    @Test
    fun settingAStaticWallpaperTakesItOffTheRecord() {
        // Positional arguments are time, id, name and URL, matching how HistoryListViewModelTest
        // builds wallpaper records.
        WallpaperDataBase(1, "s1", "s1", "${servers.contentUrl}media/s1.png").save()
        val list = open(1, 0, 1)
        list.click(0, R.id.setStaticWallpaper)
        // Picks one option in the set-wallpaper dialog by its view id. The assertions below show
        // it sets only the system wallpaper, leaving the lock screen unset.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_wallpaper_set_setWindowIc).performClick()
        waitFor(50) { list.viewModel.items.isEmpty() }
        val manager = Shadow.extract<ShadowWallpaperManager>(WallpaperManager.getInstance(app))
        assertNotNull(manager.getBitmap(WallpaperManager.FLAG_SYSTEM))
        assertNull(manager.getBitmap(WallpaperManager.FLAG_LOCK))
    }

    @Test
    fun aLiveItemOpensTheFeedAtItsPosition() {
        // Two live records, v1 and v2, so the (0,0) list opens with two rows.
        for (i in 1..2) LiveWallpaperDataBase(i.toLong(), null, 0, "v$i", null, "${servers.contentUrl}media/v$i.mp4", 0, false, 0, true, false, false, false, "v$i").save()
        val list = open(0, 0, 2)
        // Live rows reuse the setStaticWallpaper id. This clicks the one at adapter position 1.
        list.click(1, R.id.setStaticWallpaper)
        val page = shadowOf(app).nextStartedActivity
        assertEquals(LiveWallpaperFragment::class.java.name, page.getStringExtra("container_fragment"))
        // The started page gets the clicked adapter position, 1, as its "position" extra; -1 would
        // mean the extra is missing.
        assertEquals(1, page.getIntExtra("position", -1))
    }
}
