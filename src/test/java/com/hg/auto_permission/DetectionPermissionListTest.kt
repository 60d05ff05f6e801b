/*
 * Robolectric tests of the permission checklist. They check which items each phone maker gets, and
 * one item's round trip to the settings screen, through the guide dialog and back. The
 * manufacturer is set through ShadowBuild before anything is built. Koin is restarted with the app
 * module before each test, and the main looper is advanced by hand so delayed starts happen at
 * known times.
 */
package com.hg.auto_permission

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import autopermission.DeviceUtils
import com.hg.auto_permission.module.detection_permission_list.DetectionPermissionListFragment
import com.hg.auto_permission.module.detection_permission_list.DetectionPermissionListViewModel
import com.hg.auto_permission.module.external_dialog.ExternalDialogActivity
import com.welsalia.base.arch.ContainerActivity
import com.welsalia.ldx.appModule
import com.welsalia.ldx.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DetectionPermissionListTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun koin() {
        // startKoin fails when Koin is already running, so any earlier instance is stopped first.
        stopKoin()
        startKoin { androidContext(app); modules(appModule) }
    }

    @Test
    fun vendorCodePicksItsItemSet() {
        val sets = listOf(
            Triple("Xiaomi", 2, listOf("设置手机来电铃声", "保持来电秀正常启动", "锁屏状态下能正常显示视频", "后台弹出界面", "允许接听电话", "显示来电视频")),
            Triple("OPPO", 3, listOf("设置手机来电铃声", "保持来电秀正常启动", "显示来电视频")),
            Triple("vivo", 4, listOf("设置手机来电铃声", "保持来电秀正常启动", "显示来电视频")),
            Triple("robolectric", 0, emptyList())
        )
        // Each maker picks a vendor code and an item list; Robolectric's own manufacturer name
        // gets code 0 and no items.
        for ((maker, code, titles) in sets) {
            ShadowBuild.setManufacturer(maker)
            assertEquals(code, DeviceUtils.getVendorCode())
            // loadPermissions runs blocking on the test thread, so the list can be read straight
            // away.
            val items = runBlocking { DetectionPermissionListViewModel(app, Bundle()).loadPermissions() }
            assertEquals(titles, items.map { it.title })
            // each vendor's launch item opens its own maker's auto-start screen
            val launch = items.find { it.title == "保持来电秀正常启动" }?.steps?.first()?.intent?.componenPkg
            // For code 0 the map lookup and the find both give null, so that case still passes.
            assertEquals(mapOf(2 to "com.miui.securitycenter", 3 to "com.coloros.safecenter", 4 to "com.vivo.permissionmanager")[code], launch)
        }
    }

    @Test
    fun itemOpensItsSettingsWithGuideAndShowsSetOnReturn() {
        ShadowBuild.setManufacturer("vivo")
        // The list page is started from a fragment; the recorded intent is then used to build the
        // ContainerActivity that hosts it.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val hostFragment = Fragment()
        host.supportFragmentManager.beginTransaction().add(hostFragment, "host").commitNow()
        DetectionPermissionListFragment.start(hostFragment, false)
        val page = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val list = page.get().findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for both the load and the layout: three items for vivo, all bound to rows.
        waitFor(timeoutMs = 5000) { list.adapter!!.itemCount == 3 && list.childCount == 3 }
        assertEquals("设置手机来电铃声", rowText(list, 0, 1))
        assertEquals("去开启", rowText(list, 0, 2))

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The settings screen is expected only after the clock moves 2 s, and the guide intent
        // after a further 0.5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.action)
        // The settings intent names this app's package.
        assertEquals("package:com.welsalia.ldx", settings.dataString)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val guide = shadowOf(app).nextStartedActivity
        val dialog = Robolectric.buildActivity(ExternalDialogActivity::class.java, guide).setup().get()
        assertEquals("找到【允许修改系统设置】并打开", dialog.findViewById<TextView>(R.id.tvGuide).text.toString())
        // Tapping the dialog's button finishes it.
        dialog.findViewById<android.view.View>(R.id.btnOpen).performClick()
        assertTrue(dialog.isFinishing)

        // back from the settings screen: the item is set, the next one is under way
        page.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("已开启", rowText(list, 0, 2))
        val icon = (list.findViewHolderForAdapterPosition(0)!!.itemView as android.view.ViewGroup).getChildAt(0) as android.widget.ImageView
        assertEquals(R.drawable.detection_permission_ic_2_y, shadowOf(icon.drawable).createdFromResId)
        assertEquals("设置中", rowText(list, 1, 2))
    }

    /**
     * Reads the text of one child of a row: in these rows child 1 is the title, child 2 the status
     * and child 0 the icon.
     */
    private fun rowText(list: RecyclerView, row: Int, child: Int): String {
        val itemView = list.findViewHolderForAdapterPosition(row)!!.itemView as android.view.ViewGroup
        return (itemView.getChildAt(child) as TextView).text.toString()
    }
}
