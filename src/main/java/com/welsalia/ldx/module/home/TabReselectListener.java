package com.welsalia.ldx.module.home;

import com.welsalia.ldx.data.event.TabDoubleClickEvent;
import com.welsalia.ldx.databinding.FragmentTabHomeBinding;

public final class TabReselectListener implements n.c_2.a {

    public final HomeTabActivity activity;

    public TabReselectListener(HomeTabActivity homeTabActivity) {
        activity = homeTabActivity;
    }

    // Clicking the tab that is already shown posts a double-click event for it
    @Override
    public final void a(int tabId) {
        // The cast throws ClassCastException unless activity.n() returns a FragmentTabHomeBinding.
        if (((FragmentTabHomeBinding) activity.n()).tabhost.getCurrentTab() == tabId) {
            j6.c_2.b().e(new TabDoubleClickEvent(tabId));
        }
    }
}
