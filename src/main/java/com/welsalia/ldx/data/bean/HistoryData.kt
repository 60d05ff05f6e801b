package com.welsalia.ldx.data.bean

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble

/**
 * A stored entry as a history list shows it. [type]: 0 wallpaper (its image shown), 1 ring;
 * [id] is its stored key (wallpaperId, liveWallpaperId or ringId).
 */
class HistoryData(
    val type: Int?,
    val id: String?,
    val name: String?,
    val author: String?,
    val duration: Int?,
    val heat: ObservableDouble,
    val url: String?,
    val imgurl: String?,
    val collectStatus: ObservableBoolean,
    val downloadStatus: ObservableBoolean,
    val ringStatus: ObservableBoolean,
    val setStatus: ObservableBoolean,
)
