package com.welsalia.ldx.module.home;

import com.welsalia.ldx.data.event.TabDoubleClickEvent;
import com.welsalia.ldx.databinding.FragmentTabHomeBinding;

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
        if (((FragmentTabHomeBinding) activity.getMViewBinding()).tabhost.getCurrentTab() == tabId) {
            EventBus.getDefault().post(new TabDoubleClickEvent(tabId));
        }
    }
}
