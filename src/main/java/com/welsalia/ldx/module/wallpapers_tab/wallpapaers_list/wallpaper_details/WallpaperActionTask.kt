/*
 * Fills in the dialog that chooses where a static wallpaper goes: layout, dim, width and centring.
 * It then gives each choice a click handler that passes its WallpaperManager flags to the view
 * model and closes the dialog.
 */
package com.welsalia.ldx.module.wallpapers_tab.wallpapaers_list.wallpaper_details

import android.app.WallpaperManager
import androidx.fragment.app.FragmentActivity
import com.rainy.dialog.CommonBindDialog
import com.welsalia.ldx.R
import com.welsalia.ldx.data.bean.ItemData
import com.welsalia.ldx.databinding.DialogStaticWallpaperSetLayoutBinding

/** Builds the static-wallpaper dialog of the details page: set [data] as home, lock or both. */
class WallpaperActionTask(
    private val viewModel: WallpaperDetailsViewModel,
    private val activity: FragmentActivity,
    private val data: ItemData
) : (CommonBindDialog<DialogStaticWallpaperSetLayoutBinding>) -> Unit {
    override fun invoke(dialog: CommonBindDialog<DialogStaticWallpaperSetLayoutBinding>) {
        dialog.setLayoutId(R.layout.dialog_static_wallpaper_set_layout)
        dialog.setDimAmount(0.8f)
        dialog.setWidthScale(0.8f)
        dialog.setCenterGravity()
        // The three views map to FLAG_SYSTEM, FLAG_LOCK and both flags OR-ed together, the same
        // value setWallpaper uses to pick its toast text.
        dialog.bindAction = { bind, shown ->
            val choices = mapOf(
                bind.dialogWallpaperSetSetWindowIc to WallpaperManager.FLAG_SYSTEM,
                bind.dialogWallpaperSetSetLockIc to WallpaperManager.FLAG_LOCK,
                bind.dialogWallpaperSetSetAllIc to (WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK),
            )
            choices.forEach { (view, which) ->
                view.setOnClickListener {
                    viewModel.setWallpaper(activity, data, which)
                    // The dialog closes at once, and the toast appears later, when the wallpaper
                    // job ends.
                    shown.cancel()
                }
            }
        }
    }
}
