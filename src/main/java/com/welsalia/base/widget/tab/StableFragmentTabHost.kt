package com.welsalia.base.widget.tab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TabHost
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * A TabHost whose tabs are fragments shown in the container named by android:inflatedId. The page
 * adds a [TabInfo] to [mTabs] for each tab it adds. A fragment is created the first time its tab
 * is shown and is then only hidden and shown again, so it keeps its views and state.
 */
class StableFragmentTabHost(context: Context, attrs: AttributeSet?) : TabHost(context, attrs),
    TabHost.OnTabChangeListener {

    class TabInfo(val tag: String, val clss: Class<*>) {
        var fragment: Fragment? = null
    }

    class DummyTabFactory(private val context: Context) : TabContentFactory {
        override fun createTabContent(tag: String?): View = View(context).apply {
            minimumWidth = 0
            minimumHeight = 0
        }
    }

    lateinit var mContext: Context
    var mFragmentManager: FragmentManager? = null
    var mTabs: MutableList<TabInfo>? = ArrayList()
    var mAttached = false
    private val containerId: Int
    private var lastTab: TabInfo? = null
    private var onTabChangeListener: OnTabChangeListener? = null

    init {
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.inflatedId))
        containerId = a.getResourceId(0, 0)
        a.recycle()
        super.setOnTabChangedListener(this)
    }

    fun setup(context: Context, manager: FragmentManager) {
        super.setup()
        mContext = context
        mFragmentManager = manager
    }

    override fun setOnTabChangedListener(l: OnTabChangeListener?) {
        onTabChangeListener = l
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mAttached = true
        doTabChanged(currentTabTag)?.commit()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mAttached = false
    }

    override fun onTabChanged(tabId: String?) {
        if (mAttached) doTabChanged(tabId)?.commit()
        onTabChangeListener?.onTabChanged(tabId)
    }

    private fun doTabChanged(tag: String?): FragmentTransaction? {
        val manager = mFragmentManager ?: return null
        val newTab = mTabs?.firstOrNull { it.tag == tag }
        if (newTab == null || newTab === lastTab) return null
        val ft = manager.beginTransaction()
        lastTab?.fragment?.let { ft.hide(it) }
        val fragment = newTab.fragment ?: manager.findFragmentByTag(newTab.tag)
        if (fragment == null) {
            newTab.fragment = manager.fragmentFactory.instantiate(mContext.classLoader, newTab.clss.name)
            ft.add(containerId, newTab.fragment!!, newTab.tag)
        } else {
            newTab.fragment = fragment
            if (fragment.isDetached) ft.attach(fragment)
            ft.show(fragment)
        }
        lastTab = newTab
        return ft
    }
}
