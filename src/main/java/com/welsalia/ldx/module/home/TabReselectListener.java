/*
 * Reacts to tab clicks for the home activity by reading the tab host's current tab through the
 * activity's view binding. A click on any other tab posts nothing. Subscribers on the default
 * EventBus see only a reselection.
 */
package com.welsalia.ldx.module.home;

import com.welsalia.ldx.data.event.TabDoubleClickEvent;

import org.greenrobot.eventbus.EventBus;

import tablistener.TabClickListener;

public final class TabReselectListener implements TabClickListener.OnTabClickListener {

    public final HomeTabActivity activity;

    public TabReselectListener(HomeTabActivity homeTabActivity) {
        activity = homeTabActivity;
    }

    // Clicking the tab that is already shown posts a double-click event for it
    @Override
    public final void onTabClick(int tabId) {
        if (activity.getMViewBinding().tabhost.getCurrentTab() == tabId) {
            EventBus.getDefault().post(new TabDoubleClickEvent(tabId));
        }
    }
}
