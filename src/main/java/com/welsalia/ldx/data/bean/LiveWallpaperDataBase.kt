package com.welsalia.ldx.data.bean

import org.litepal.crud.LitePalSupport

/** The stored row of a [LiveWallpaperData], keyed by liveWallpaperId (its ringId). */
class LiveWallpaperDataBase(
    var timestamp: Long,
    var author: String?,
    var duration: Int?,
    var liveWallpaperId: String?,
    var remark: String?,
    var url: String?,
    var like: Int,
    var likeStatus: Boolean,
    var collect: Int,
    var collectStatus: Boolean,
    var downloadStatus: Boolean,
    var ringStatus: Boolean,
    var setStatus: Boolean,
    var name: String?,
) : LitePalSupport()
