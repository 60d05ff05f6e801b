package com.welsalia.ldx.data.bean

import org.litepal.crud.LitePalSupport

/** A static wallpaper that was set, for the wallpaper history: when, and which one (id, name, image url). */
class WallpaperDataBase(
    var timestamp: Long,
    var wallpaperId: String?,
    var name: String?,
    var url: String?,
) : LitePalSupport()
