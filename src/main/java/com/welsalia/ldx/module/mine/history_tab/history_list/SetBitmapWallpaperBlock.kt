/*
 * Applies bitmap uncropped to the lock screen only, with backup allowed, and returns the wallpaper
 * ID.
 */
package com.welsalia.ldx.module.mine.history_tab.history_list

import android.app.WallpaperManager
import android.graphics.Bitmap

internal fun setBitmapWallpaperBlock(manager: WallpaperManager, bitmap: Bitmap) : Int {
    return manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
}
