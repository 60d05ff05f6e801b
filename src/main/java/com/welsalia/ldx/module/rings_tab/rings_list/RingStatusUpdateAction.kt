/*
 * Sets the ring's status flag to true, then saves its data through the view model.
 */
package com.welsalia.ldx.module.rings_tab.rings_list

import com.welsalia.ldx.data.bean.Ring

class RingStatusUpdateAction(
    private val ring: Ring,
    private val fragment: RingsListFragment,
) : Function0<Unit> {

    override fun invoke() {
        ring.ringData?.ringStatus?.set(true)
        // Throws if ringData is null, in which case the line above changed nothing.
        fragment.viewModel.updateRingData(ring.ringData!!)
    }
}
