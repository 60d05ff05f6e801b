/*
 * Binds one image URL to the view model's suspending bitmap load.
 */
package com.welsalia.ldx.module.mine.history_tab.history_list

class BitmapFetchAction(private val model: HistoryListViewModel, private val imgUrl: String) {
    suspend operator fun invoke() = model.loadBitmap(imgUrl)
}
