/*
 * Checks that CommonAdapter, given a row layout and an item listener, binds submitted items into
 * RecyclerView rows and passes a row tap to the listener with the item and its adapter position.
 * The list is hosted in a real activity and given two items. The main looper is drained so queued
 * updates apply. Then an exact 1080 by 1920 measure and layout makes the rows exist as children
 * that can be read and clicked.
 */
package com.welsalia.base

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hg.auto_permission.R
import com.hg.auto_permission.data.bean.DetectionPermission
import com.welsalia.base.arch.list.adapter.CommonAdapter
import listener.ListItemListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonAdapterTest {
    @Test
    fun bindsItemsAndReportsRowTaps() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Each tap is recorded as title@position, so a tap on the second row is expected to record
        // its title at position 1.
        val taps = mutableListOf<String>()
        val adapter = CommonAdapter<DetectionPermission>(
            23, R.layout.item_detection_permission, 18,
            itemListener = object : ListItemListener<DetectionPermission> {
                override fun onItemClick(itemView: View, view: View, item: DetectionPermission, position: Int) {
                    taps += "${item.title}@$position"
                }
            }
        )
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        adapter.submitList(listOf(DetectionPermission(0, 0, "悬浮窗", null), DetectionPermission(0, 0, "自启动", null)))
        // Drains posted main-looper work before measuring, so any update queued by submitList has
        // been applied when layout creates the rows.
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        assertEquals(2, list.childCount)
        // Child 1 of the list holds the second submitted item, and child 1 of that row is the text
        // view bound to its title.
        val row = list.getChildAt(1) as ViewGroup
        assertEquals("自启动", (row.getChildAt(1) as TextView).text.toString())
        row.performClick()
        assertEquals(listOf("自启动@1"), taps)
    }
}
