/*
 * Sets a wallpaper from its url and keeps a history record of it. setWallpaper downloads and
 * decodes the picture inside execute, hands the bitmap to WallpaperManager for the chosen screens
 * and saves the record. It then shows a success or failure toast on the given activity.
 */
package com.welsalia.ldx.module.wallpapers_tab.wallpapaers_list.wallpaper_details

import android.app.Application
import android.app.WallpaperManager
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.welsalia.ldx.data.bean.ItemData
import com.welsalia.ldx.data.bean.WallpaperDataBase
import com.welsalia.ldx.module.base.MYBaseViewModel
import org.litepal.LitePal
import toast.ToastHelper
import java.io.IOException
import java.net.URL

class WallpaperDetailsViewModel(app: Application, bundle: Bundle?) : MYBaseViewModel(app) {

    /**
     * Null when the bundle or the key is missing; casting null to the nullable type does not
     * throw.
     */
    @Suppress("DEPRECATION")
    val itemData = bundle?.getSerializable(WallpaperDetailsFragment.EXTRA_ITEM) as ItemData?

    /**
     * Sets the picture of [data] as wallpaper of [which] (WallpaperManager.FLAG_SYSTEM, FLAG_LOCK or
     * both), records it for the wallpaper history, and toasts how it went.
     */
    fun setWallpaper(activity: FragmentActivity, data: ItemData, which: Int) {
        val target = when (which) {
            WallpaperManager.FLAG_SYSTEM -> "桌面壁纸"
            WallpaperManager.FLAG_LOCK -> "锁屏壁纸"
            else -> "桌面和锁屏壁纸"
        }
        execute {
            val bitmap = URL(data.url).openStream().use { BitmapFactory.decodeStream(it) }
                ?: throw IOException("no picture at ${data.url}")
            // setBitmap returns the new wallpaper id, or 0 on failure. Throwing sends the job to
            // onError, so no record is saved.
            if (WallpaperManager.getInstance(context).setBitmap(bitmap, null, true, which) == 0) {
                throw IOException("wallpaper not set")
            }
            saveRecord(data)
        }.onSuccess {
            ToastHelper.show(activity, "设置${target}成功")
        }.onError {
            ToastHelper.show(activity, "设置${target}失败")
        }
    }

    /** One record per wallpaper; setting it again moves it to now. */
    private fun saveRecord(data: ItemData) {
        // The lookup by wallpaperId means a repeat gives the existing row a new timestamp instead
        // of adding a row.
        val record = LitePal.where("wallpaperId = ?", data.id.orEmpty()).find(WallpaperDataBase::class.java).firstOrNull()
            ?: WallpaperDataBase(0, data.id, data.name, data.url)
        record.timestamp = System.currentTimeMillis()
        record.save()
    }
}
