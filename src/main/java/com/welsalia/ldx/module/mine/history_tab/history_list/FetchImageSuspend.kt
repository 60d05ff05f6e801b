package com.welsalia.ldx.module.mine.history_tab.history_list

class FetchImageSuspend(
    private val viewModel: HistoryListViewModel,
    private val imgUrl: String
) {

    /**
     * Suspends, so call it from a coroutine; the result passes through untyped.
     */
    suspend operator fun invoke(): Any? {
        return viewModel.fetchImage(imgUrl)
    }
}
