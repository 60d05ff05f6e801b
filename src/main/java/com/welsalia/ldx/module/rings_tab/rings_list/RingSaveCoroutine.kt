package com.welsalia.ldx.module.rings_tab.rings_list

import kotlinx.coroutines.CoroutineScope

class RingSaveCoroutine(
    private val fragment: RingsListFragment,
    private val destFileDie: String,
    private val destFileName: String,
) {

    /**
     * The path joins destFileDie and destFileName without adding a separator.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel.saveRingFile(
            fragment.requireActivity(),
            "$destFileDie$destFileName",
        )
    }
}
