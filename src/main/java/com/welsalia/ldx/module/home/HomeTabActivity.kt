package com.welsalia.ldx.module.home

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.widget.tab.StableFragmentTabHost
import com.welsalia.common.util.AdAuditUtil
import com.welsalia.ldx.databinding.FragmentTabHomeBinding
import com.welsalia.ldx.module.base.MYBaseActivity
import com.welsalia.ldx.module.live_wallpaper.LiveWallpaperFragment
import com.welsalia.ldx.module.mine.MineFragment
import com.welsalia.ldx.module.rings_tab.RingsTabFragment
import com.welsalia.ldx.module.wallpapers_tab.WallpapersTabFragment
import com.hg.auto_permission.server.AccessibilityServiceMonitor
import com.rainy.utils.AppContextHolder
import prefs.SpHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import tabhost.TabHelper
import tablistener.TabClickListener
import helper.ActivityHelper

/**
 * Main screen: four tabs in a fragment tab host, plus a sheet dialog shown during the ad audit.
 */
class HomeTabActivity : MYBaseActivity<FragmentTabHomeBinding, BaseViewModel>() {
    override fun onResume() {
        super.onResume()
        AccessibilityServiceMonitor.instance?.refresh()
    }

    companion object {
        const val defaultTab = 0
    }

    override val viewModel: BaseViewModel by viewModel<HomeTabViewModel>()
    var tabHelper: TabHelper? = null

    override fun setupViews(savedInstanceState: Bundle?) {
        ActivityHelper.setupActivity(this)
        mViewBinding.lifecycleOwner = this
        // Tabs are built once per instance; a repeated setupViews keeps the existing helper.
        if (tabHelper == null) {
            val helper = TabHelper(
                mViewBinding.tabhost, supportFragmentManager, this
            )
            val tabHost = helper.mTabHost
            tabHost.setup(tabHost.context, helper.mFragmentManager)

            // This order fixes each tab's index and tag, 0 to 3, and ClickHandler relies on index
            // 3 being MineFragment.
            val fragments = arrayOf(
                LiveWallpaperFragment::class.java,
                RingsTabFragment::class.java,
                WallpapersTabFragment::class.java,
                MineFragment::class.java
            )
            // The count must match this array and the helper's drawable and text arrays, or
            // indexing throws.
            for (index in 0 until 4) {
                val drawables = helper.drawables
                val textResources = helper.textResources
                // Later assignments win: text alone replaces the icon-only view, and when both
                // exist the view gets icon and text.
                var itemView: View? = if (drawables != null) {
                    helper.createTabItemView(drawables[index], null)
                } else {
                    null
                }
                if (textResources != null) {
                    itemView = helper.createTabItemView(null, textResources[index])
                }
                if (drawables != null && textResources != null) {
                    itemView = helper.createTabItemView(drawables[index], textResources[index])
                }
                val spec =
                    tabHost.newTabSpec(index.toString()).setIndicator(itemView)

                // Register the tab's fragment with the tab host, detaching a restored instance
                spec.setContent(StableFragmentTabHost.DummyTabFactory(tabHost.mContext))
                val tag = spec.tag
                val info = StableFragmentTabHost.TabInfo(tag, fragments[index])
                // If the host is already attached, a fragment restored under the same tag is
                // detached and its arguments are cleared before the tab is added.
                if (tabHost.mAttached) {
                    info.fragment = tabHost.mFragmentManager?.findFragmentByTag(tag)
                    if (info.fragment != null && !info.fragment!!.isDetached) {
                        val transaction = tabHost.mFragmentManager!!.beginTransaction()
                        info.fragment!!.arguments = null
                        transaction.detach(info.fragment!!)
                        transaction.commit()
                    }
                }
                tabHost.mTabs!!.add(info)
                tabHost.addTab(spec)
            }


            tabHost.tabWidget.showDividers = LinearLayout.SHOW_DIVIDER_NONE
            tabHost.setOnTabChangedListener(helper.mInnerTabChangeListener)

            val cur = helper.currentIndex
            tabHost.currentTab = cur
            // Selected drawables take priority; text highlighting is used only when there are none
            // and texts exist.
            if (helper.drawableSelected.isNullOrEmpty()) {
                if (!helper.textResources.isNullOrEmpty()) {
                    helper.setTextSelected(cur, true)
                }
            } else {
                helper.setSelected(cur, true)
            }
            helper.mOnTabChangeListener = HomeTabChangeListener(this)

            val wrapperListener = TabReselectListener(this)
            for (i in 0 until tabHost.tabWidget.childCount) {
                tabHost.tabWidget.getChildTabViewAt(i)
                    .setOnClickListener(TabClickListener(wrapperListener, i, helper))
            }
            tabHelper = helper
        }


        val editor =
            AppContextHolder.context.getSharedPreferences("discounts_file", Context.MODE_PRIVATE).edit()
        // The discount flag is written as true on every start.
        editor.apply()
        editor.putBoolean("discounts_status", true)
            .apply()
        val youthStatus = SpHelper.getBoolean(this, "sp_youth_status", false)
        val isChecking = AdAuditUtil.isAuditing()
        // The sheet is shown only while the ad audit is active and the youth flag has not been
        // set.
        if (isChecking && !youthStatus) {
            com.rainy.dialog.DialogBuilder.create(SheetDialogConfigurer(this)).show(this)
        }
    }

    /** Opens the Mine tab, where youth mode is switched on. */
    fun openMineTab() {
        tabHelper?.mTabHost?.currentTab = 3
    }
}
