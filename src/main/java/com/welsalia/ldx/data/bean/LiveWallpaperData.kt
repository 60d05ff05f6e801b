package com.welsalia.ldx.data.bean

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt

/** One call-show video of the feed; ringId is its id on the content server. */
class LiveWallpaperData(
    val timestamp: Long,
    val author: String?,
    val duration: Int?,
    val ringId: String?,
    val remark: String?,
    val url: String?,
    val like: ObservableInt,
    val likeStatus: ObservableBoolean,
    val collect: ObservableInt,
    val collectStatus: ObservableBoolean,
    val downloadStatus: ObservableBoolean,
    val ringStatus: ObservableBoolean,
    val setStatus: ObservableBoolean,
    val name: String?,
)
