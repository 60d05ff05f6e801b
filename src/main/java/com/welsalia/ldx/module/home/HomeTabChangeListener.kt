package com.welsalia.ldx.module.home

import android.widget.TabHost
import com.welsalia.common.topon.InterstitialAdManager
import com.welsalia.ldx.module.base.ActionCallback
import logging.Logger

class HomeTabChangeListener(val activity: HomeTabActivity) : TabHost.OnTabChangeListener {


    /**
     * Every tab change tries to show the "tab_inter" interstitial, and the follow-up action is
     * always NoOpAction because the when has only an else branch.
     */
    override fun onTabChanged(tabId: String?) {
        Logger.log("onTabChanged() called with: tabId = [$tabId]")
        val index: Int = activity.mViewBinding.tabhost.currentTab
        val options = when (index) {
            else -> NoOpAction
        }
        InterstitialAdManager(activity, "tab_inter").show(ActionCallback(options))
    }
}
