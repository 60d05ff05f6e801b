/*
 * Turns a fetched page of wallpaper items into LiveWallpaperData entries. Each entry gets random
 * like and collect counts and all flags false, is saved, and is appended to the view model's
 * wallpaperList. The callback runs after the loop.
 */
package com.welsalia.ldx.module.live_wallpaper

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.welsalia.ldx.data.bean.LiveWallpaperData
import com.welsalia.ldx.data.bean.ItemData
import com.welsalia.ldx.data.net.HttpLiveWallpaperResult
import kotlinx.coroutines.CoroutineScope
import java.util.Date
import kotlin.random.Random

/**
 * 构建项列表挂起
 */
class BuildWallpaperListSuspend(
    private val action: () -> Unit,
    private val model: LiveWallpaperViewModel
) : suspend (CoroutineScope, HttpLiveWallpaperResult<ItemData>?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, result: HttpLiveWallpaperResult<ItemData>?) {
        // Read once, so every entry built from this result carries the same timestamp.
        val currentTime = Date().time
        result?.data?.forEachIndexed { index, item ->
            val randomLikeCount = Random.nextInt(500, 1000)
            val randomCollectCount = Random.nextInt(1000, 3000)
            val newHomeData = LiveWallpaperData(
                currentTime,
                item.author,
                item.duration,
                item.id,
                item.remark,
                item.url,
                ObservableInt(randomLikeCount),
                ObservableBoolean(false),
                ObservableInt(randomCollectCount),
                ObservableBoolean(false),
                ObservableBoolean(false),
                ObservableBoolean(false),
                ObservableBoolean(false),
                item.name
            )
            LiveWallpaperViewModel.saveWallpaperData(newHomeData)
            model.wallpaperList.add(newHomeData)
        }
        // This runs even when result or its data is null, in which case nothing was added.
        action()
    }
}
