/*
 * A suspend block that asks the fragment's view model to set the file at the joined directory and
 * name as the ringtone.
 */
package com.welsalia.ldx.module.rings_tab.rings_list

import kotlinx.coroutines.CoroutineScope

class RingSaveCoroutine(
    private val fragment: RingsListFragment,
    private val destFileDie: String,
    private val destFileName: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // requireActivity throws if the fragment has detached by the time the coroutine runs.
        fragment.viewModel.setRingtone(
            fragment.requireActivity(),
            "$destFileDie$destFileName",
        )
    }
}
