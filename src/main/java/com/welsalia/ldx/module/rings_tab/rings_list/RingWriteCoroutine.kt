package com.welsalia.ldx.module.rings_tab.rings_list

import com.welsalia.ldx.data.bean.Ring
import kotlinx.coroutines.CoroutineScope

class RingWriteCoroutine(
    private val fragment: RingsListFragment,
    private val destFileDie: String,
    private val destFileName: String,
    private val ring: Ring,
) : suspend (CoroutineScope, Throwable) -> Unit {

    /**
     * Runs with a Throwable argument; retrySetRingtone gets the joined path and
     * RingStatusUpdateAction as its action.
     */
    override suspend fun invoke(scope: CoroutineScope, e: Throwable) {
        fragment.viewModel.retrySetRingtone(
            fragment.requireActivity(),
            "$destFileDie$destFileName",
            RingStatusUpdateAction(ring, fragment),
        )
    }
}
