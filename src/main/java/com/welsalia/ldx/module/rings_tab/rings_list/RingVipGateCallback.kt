package com.welsalia.ldx.module.rings_tab.rings_list

import com.welsalia.ldx.data.adapter.autoLoginAndAutoVip
import com.welsalia.ldx.data.bean.Ring

class RingVipGateCallback(
    private val ring: Ring,
    private val fragment: RingsListFragment,
) : Function1<Boolean, Unit> {

    /**
     * Same as RingLoginVipCallback but with other steps: true shows a reward ad, then
     * RequestStorageAndDownloadAction; false retries auto login and VIP, cancelling into
     * RingStoragePermissionCallback.
     */
    override fun invoke(isLoggedIn: Boolean) {
        if (isLoggedIn) {
            RingsListFragment.showRewardAd(
                fragment,
                RequestStorageAndDownloadAction(
                    ring,
                    fragment,
                ),
            )
        } else {
            autoLoginAndAutoVip(
                fragment.requireActivity(),
                fragment.loginObserver,
                fragment.vipObserver,
                cancelAction = RingStoragePermissionCallback(ring, fragment),
            )
        }
    }
}
