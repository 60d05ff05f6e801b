/*
 * Routes a boolean result for one ring. True shows the fragment's reward ad, with a storage
 * permission action to follow. False runs automatic login and VIP using the fragment's own
 * observers.
 */
package com.welsalia.ldx.module.rings_tab.rings_list

import com.welsalia.ldx.data.adapter.autoLoginAndAutoVip
import com.welsalia.ldx.data.bean.Ring

class RingLoginVipCallback(
    private val ring: Ring,
    private val fragment: RingsListFragment,
) : Function1<Boolean, Unit> {

    override fun invoke(isPermissionGranted: Boolean) {
        if (isPermissionGranted) {
            RingsListFragment.showRewardAd(
                fragment,
                RequestStoragePermissionAction(
                    ring,
                    fragment,
                ),
            )
        } else {
            // If the login and VIP flow is cancelled, control passes to PermissionResultHandler
            // for the same ring instead of ending there.
            autoLoginAndAutoVip(
                fragment.requireActivity(),
                fragment.loginObserver,
                fragment.vipObserver,
                cancelAction = PermissionResultHandler(ring, fragment),
            )
        }
    }
}
