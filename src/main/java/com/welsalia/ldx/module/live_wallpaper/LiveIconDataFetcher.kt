/*
 * Fetches one page of live icon data from the view model's chatGptApi, passing the page index as a
 * string and returning the nullable result unchanged.
 */
package com.welsalia.ldx.module.live_wallpaper

import com.welsalia.ldx.data.bean.ItemData
import com.welsalia.ldx.data.net.HttpLiveWallpaperResult
import kotlinx.coroutines.CoroutineScope

/**
 * 按页获取LiveIcon数据
 */
class LiveIconDataFetcher(
    private val model: LiveWallpaperViewModel,
    private val pageIndex: String
) : suspend (CoroutineScope) -> HttpLiveWallpaperResult<ItemData>? {
    override suspend fun invoke(scope: CoroutineScope): HttpLiveWallpaperResult<ItemData>? =
        model.chatGptApi.getLiveIconData(pageIndex)
}
