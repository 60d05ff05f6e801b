package com.welsalia.ldx.module.rings_tab.rings_list

import com.welsalia.ldx.data.bean.Ring
import kotlinx.coroutines.CoroutineScope
import toast.ToastHelper

class RingSetStatusCoroutine(
    private val ring: Ring,
    private val fragment: RingsListFragment,
) : suspend (CoroutineScope, Unit) -> Unit {

    /**
     * Null ringData skips the flag, then throws at updateRingData, so no success toast appears.
     */
    override suspend fun invoke(scope: CoroutineScope, result: Unit) {
        ring.ringData?.ringStatus?.set(true)
        fragment.viewModel.updateRingData(ring.ringData!!)
        ToastHelper.show("来电铃声设置成功")
    }
}
