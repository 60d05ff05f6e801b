/*
 * Tests the wallpaper list's paging and the detail page's set-wallpaper action. The list test
 * gives WallpapersListViewModel an in-test ChatGptApi implementation, Category, which records each
 * getTypeData call. The detail test starts StandInServers itself to serve an image. It then sets
 * that image as the lock-screen wallpaper through WallpaperDetailsViewModel and checks the
 * wallpaper shadow, the toast and the LitePal record.
 */
package com.welsalia.ldx.wallpapers

import android.app.WallpaperManager
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.welsalia.base.arch.LoadType
import com.welsalia.ldx.data.bean.HotData
import com.welsalia.ldx.data.bean.ItemData
import com.welsalia.ldx.data.bean.TabData
import com.welsalia.ldx.data.bean.WallpaperDataBase
import com.welsalia.ldx.data.net.ChatGptApi
import com.welsalia.ldx.data.net.HttpHotResult
import com.welsalia.ldx.data.net.HttpLiveWallpaperResult
import com.welsalia.ldx.data.net.HttpTabResult
import com.welsalia.ldx.module.wallpapers_tab.wallpapaers_list.WallpapersListViewModel
import com.welsalia.ldx.module.wallpapers_tab.wallpapaers_list.wallpaper_details.WallpaperDetailsFragment
import com.welsalia.ldx.module.wallpapers_tab.wallpapaers_list.wallpaper_details.WallpaperDetailsViewModel
import com.welsalia.ldx.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWallpaperManager
import standin.StandInServers

@RunWith(RobolectricTestRunner::class)
class WallpapersTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** A category of 11 wallpapers served 9 a page, pages counted from 1. */
    private class Category : ChatGptApi {
        // Each getTypeData call appends "resourceType/typeId/size/page", so the test can check
        // every request in order.
        val pages = mutableListOf<String>()
        override suspend fun getTypeData(resourceType: String, typeId: String, size: String, page: String): HttpHotResult {
            pages += "$resourceType/$typeId/$size/$page"
            val all = (1..11).map { ItemData().apply { id = "s$it" } }
            // Page 1 drops 0 and takes s1 to s9, page 2 drops 9 and leaves s10 and s11, and page 3
            // drops 18 and is empty; total stays 11 on every page.
            return HttpHotResult(200, HotData().apply { records = all.drop((page.toInt() - 1) * 9).take(9); total = all.size }, "success")
        }

        // The list never calls these three, so each returns null.
        override suspend fun getTabData(resourceType: String): HttpTabResult<TabData>? = null
        override suspend fun getHotRingData(resourceType: String, size: String, page: String): HttpHotResult? = null
        override suspend fun getLiveIconData(size: String): HttpLiveWallpaperResult<ItemData>? = null
    }

    @Test
    fun listPagesFromServerPageOneUntilAnEmptyPage() {
        val api = Category()
        // Tab position 1 is the static-wallpaper tab, as the STATIC_WALLPAPER resource type in the
        // recorded requests shows.
        val vm = WallpapersListViewModel(app, api, Bundle().apply { putInt("wallpaper_tab_position", 1) })
        vm.typeId = "201"
        vm.load(LoadType.FETCH)
        waitFor { api.pages.size == 1 && vm.canLoadMore() }
        vm.loadMore()
        // Page 2 holds only two items, fewer than nine, yet more loading stays allowed.
        waitFor { api.pages.size == 2 && vm.canLoadMore() }
        vm.loadMore()
        // Only the empty third page ends paging; the state check waits for that load to finish.
        waitFor { api.pages.size == 3 && !vm.canLoadMore() && vm.loadStateLive.value != null }
        // Each request asks for size 9 and counts pages from 1.
        assertEquals((1..3).map { "STATIC_WALLPAPER/201/9/$it" }, api.pages)
        assertEquals((1..11).map { "s$it" }, vm.items.map { it.id })
        vm.loadMore()
        assertFalse(vm.canLoadMore())
        // With paging ended, another loadMore sends no request.
        assertEquals(3, api.pages.size)
    }

    @Test
    fun settingTheLockScreenSetsOnlyItAndRecordsTheWallpaper() {
        // Started here because the detail view model downloads the image from these servers;
        // finally stops them even when an assertion fails.
        val servers = StandInServers.start()
        try {
            val item = ItemData().apply { id = "s3"; name = "湖心小岛"; url = servers.contentUrl + "media/s3.png" }
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            // The item travels as a Serializable under EXTRA_ITEM, as the fragment would receive
            // it.
            val vm = WallpaperDetailsViewModel(app, Bundle().apply { putSerializable(WallpaperDetailsFragment.EXTRA_ITEM, item) })
            vm.setWallpaper(activity, vm.itemData!!, WallpaperManager.FLAG_LOCK)
            waitFor { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("设置锁屏壁纸成功", ShadowToast.getTextOfLatestToast())
            val manager = Shadow.extract<ShadowWallpaperManager>(WallpaperManager.getInstance(app))
            assertNotNull(manager.getBitmap(WallpaperManager.FLAG_LOCK))
            // FLAG_LOCK sets only the lock screen, so the system bitmap stays null.
            assertNull(manager.getBitmap(WallpaperManager.FLAG_SYSTEM))
            val records = LitePal.where("wallpaperId = ?", "s3").find(WallpaperDataBase::class.java)
            // Setting the wallpaper records it in LitePal under its id, with its name and URL.
            assertEquals(listOf("湖心小岛" to item.url), records.map { it.name to it.url })
        } finally {
            servers.stop()
        }
    }
}
