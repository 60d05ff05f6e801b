package com.welsalia.ldx.module.rings_tab.rings_list

import com.welsalia.ldx.data.bean.Ring
import kotlinx.coroutines.CoroutineScope

class RingWriteCoroutine(
    private val fragment: RingsListFragment,
    private val destFileDie: String,
    private val destFileName: String,
    private val ring: Ring,
) {

    /**
     * Runs with a Throwable argument; writeRingtone gets the joined path and
     * RingStatusUpdateAction as its action.
     */
    suspend operator fun invoke(scope: CoroutineScope, e: Throwable) {
        fragment.viewModel.writeRingtone(
            fragment.requireActivity(),
            "$destFileDie$destFileName",
            RingStatusUpdateAction(ring, fragment),
        )
    }
}
