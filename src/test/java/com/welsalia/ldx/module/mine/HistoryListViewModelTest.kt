/*
 * Exercises HistoryListViewModel directly, with LitePal as the only setup and no servers. Each
 * check saves records, then loaded() builds a fresh view model from the same two bundle keys the
 * fragment uses, refreshes it and waits until the load state leaves LOADING; ids() reads back the
 * order of historyItems.
 */
package com.welsalia.ldx.module.mine

import android.app.Application
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.welsalia.base.arch.LoadType
import com.welsalia.base.arch.PageStateType
import com.welsalia.ldx.data.bean.RingDataBase
import com.welsalia.ldx.data.bean.WallpaperDataBase
import com.welsalia.ldx.module.mine.history_tab.history_list.HistoryListViewModel
import com.welsalia.ldx.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HistoryListViewModelTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        LitePal.initialize(app)
    }

    private fun ring(time: Long, id: String, collect: Boolean, ring: Boolean) =
        RingDataBase(time, id, id, null, 0, 0.0, null, "http://x/$id", null, collect, false, ring).save()

    private fun loaded(type: Int, tab: Int): HistoryListViewModel {
        val vm = HistoryListViewModel(app, bundleOf("history_type" to type, "history_type_tow" to tab))
        vm.load(LoadType.REFRESH)
        settle(vm)
        return vm
    }

    /**
     * Null load state also counts as settled, since only the LOADING type keeps it waiting.
     */
    private fun settle(vm: HistoryListViewModel) = waitFor { vm.loadStateLive.value?.type != PageStateType.LOADING }

    private fun ids(vm: HistoryListViewModel) = vm.historyItems.map { it.historyData?.id }

    @Test
    fun listsComeInTheComparatorsOrder() {
        ring(200, "b", collect = true, ring = true)
        ring(100, "a", collect = true, ring = false)
        ring(300, "c", collect = false, ring = true)
        WallpaperDataBase(100, "old", "old", "http://x/old").save()
        WallpaperDataBase(200, "new", "new", "http://x/new").save()

        // Collected rings are a (100) and b (200), listed oldest first.
        assertEquals(listOf("a", "b"), ids(loaded(0, 1)))
        // Ringtone rings are b (200) and c (300), again oldest first, while a is left out because
        // its ring flag is false.
        assertEquals(listOf("b", "c"), ids(loaded(2, 1)))
        // Wallpapers run the other way: new (200) comes before old (100).
        assertEquals(listOf("new", "old"), ids(loaded(1, 0)))
        // No live wallpaper records exist, so the (0,0) list is empty.
        assertTrue(ids(loaded(0, 0)).isEmpty())
    }

    @Test
    fun uncollectingARingTakesItOffTheCollection() {
        ring(100, "a", collect = true, ring = false)
        val vm = loaded(0, 1)
        val data = vm.historyItems.single().historyData!!
        data.collectStatus.set(false)
        // updateHistory stores the cleared flag; a fresh load then finds no collected ring.
        vm.updateHistory(data)
        assertTrue(ids(loaded(0, 1)).isEmpty())
    }

    @Test
    fun fallbackMakesTheFileItselfTheRingtone() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val file = File(app.cacheDir, "r.acc").apply { writeText("x") }
        var done = false
        // A null bundle is accepted when only setRingtone is used. The callback must have run
        // before setRingtone returned, since done is checked at once.
        HistoryListViewModel(app, null).setRingtone(activity, file.absolutePath) { done = true }
        assertTrue(done)
        assertEquals(Uri.fromFile(file), RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE))
    }
}
