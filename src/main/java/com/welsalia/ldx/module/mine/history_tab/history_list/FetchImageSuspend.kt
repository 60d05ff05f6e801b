package com.welsalia.ldx.module.mine.history_tab.history_list

import android.graphics.Bitmap

class FetchImageSuspend(
    private val viewModel: HistoryListViewModel,
    private val imgUrl: String
) {

    /**
     * Suspends, so call it from a coroutine.
     */
    suspend operator fun invoke(): Bitmap {
        return viewModel.loadBitmap(imgUrl)
    }
}
