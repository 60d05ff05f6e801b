/*
 * Switches fragments under a TabHost: each tab change hides the last tab's fragment and adds or
 * shows the selected one in a single transaction. setup must run before tabs are added; it stores
 * the FragmentManager and makes the host its own tab listener. A listener set from outside is only
 * forwarded to, so fragment switching keeps running. Transactions are built only while the host is
 * attached, and attaching commits the current tab's fragment synchronously with commitNow.
 */
package com.welsalia.base.widget.tab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TabHost
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.welsalia.base.R

/**
 * A tab host whose tabs are fragments, shown in `realtabcontent`. A tab's fragment is made when the
 * tab is first selected and then hidden and shown, never destroyed, so it keeps its state.
 * Tabs go into [mTabs] before TabHost.addTab; the fragments change once the host is attached.
 */
class StableFragmentTabHost @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TabHost(context, attrs), TabHost.OnTabChangeListener {

    class TabInfo(val tag: String, val clss: Class<*>) {
        var fragment: Fragment? = null
    }

    /**
     * Each tab gets an empty placeholder view, because the content that is actually visible is the
     * fragment in realtabcontent.
     */
    class DummyTabFactory(private val context: Context) : TabContentFactory {
        override fun createTabContent(tag: String): View = View(context)
    }

    lateinit var mContext: Context
    var mFragmentManager: FragmentManager? = null
    var mAttached = false
    var mTabs: MutableList<TabInfo>? = ArrayList()
    private var lastTab: TabInfo? = null
    private var onTabChangeListener: OnTabChangeListener? = null

    fun setup(context: Context, manager: FragmentManager) {
        super.setup()
        mContext = context
        mFragmentManager = manager
        super.setOnTabChangedListener(this)
    }

    /**
     * Only stores the caller's listener and does not pass it to TabHost, so the host stays
     * TabHost's listener and onTabChanged can forward to this one after switching fragments.
     */
    override fun setOnTabChangedListener(l: OnTabChangeListener?) {
        onTabChangeListener = l
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mAttached = true
        // Tab changes made before attach built no transaction, so the current tab's fragment is
        // added here; commitNow makes it present at once.
        changeTab(currentTabTag)?.commitNow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mAttached = false
    }

    override fun onTabChanged(tabId: String) {
        if (mAttached) {
            changeTab(tabId)?.commit()
        }
        onTabChangeListener?.onTabChanged(tabId)
    }

    private fun changeTab(tag: String?): FragmentTransaction? {
        // Returns null, so the caller commits nothing, for an unknown tag, for the tab already
        // shown (tab A shown, A selected again), or before setup gave a manager.
        val tab = mTabs?.firstOrNull { it.tag == tag } ?: return null
        if (tab == lastTab) {
            return null
        }
        val manager = mFragmentManager ?: return null
        val transaction = manager.beginTransaction()
        lastTab?.fragment?.let { transaction.hide(it) }
        val fragment = tab.fragment
        if (fragment == null) {
            // The fragment is built by the manager's FragmentFactory from the tab's class name and
            // stored in TabInfo, so later selections reuse that same instance.
            val made = manager.fragmentFactory.instantiate(mContext.classLoader, tab.clss.name)
            tab.fragment = made
            transaction.add(R.id.realtabcontent, made, tab.tag)
        } else {
            // A detached fragment has no view, so it is attached again before show.
            if (fragment.isDetached) {
                transaction.attach(fragment)
            }
            transaction.show(fragment)
        }
        lastTab = tab
        return transaction
    }
}
