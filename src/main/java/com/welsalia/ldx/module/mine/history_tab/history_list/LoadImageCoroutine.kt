package com.welsalia.ldx.module.mine.history_tab.history_list

/**
 * Returns whatever loadBitmap yields and adds no error handling of its own.
 */
internal suspend fun loadImageCoroutine(viewModel: HistoryListViewModel, imgUrl: String) =
    viewModel.loadBitmap(imgUrl)
