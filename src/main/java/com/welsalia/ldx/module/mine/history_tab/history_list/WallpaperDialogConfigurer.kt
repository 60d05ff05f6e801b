/*
 * Sets up a CommonBindDialog for a history item: the static wallpaper layout, a dim of 0.8, a
 * width scale of 0.8 and centred gravity. WallpaperSetDialogBindAction becomes its bind action and
 * carries the same history item and fragment to the icon click listeners.
 */
package com.welsalia.ldx.module.mine.history_tab.history_list

import com.welsalia.ldx.R
import com.welsalia.ldx.data.bean.History
import com.welsalia.ldx.databinding.DialogStaticWallpaperSetLayoutBinding
import com.rainy.dialog.CommonBindDialog

class WallpaperDialogConfigurer(private val history: History, private val fragment: HistoryListFragment) : (CommonBindDialog<DialogStaticWallpaperSetLayoutBinding>) -> Unit {
    override fun invoke(dialog: CommonBindDialog<DialogStaticWallpaperSetLayoutBinding>) {
        dialog.setLayoutId(R.layout.dialog_static_wallpaper_set_layout)
        dialog.setDimAmount(0.8f)
        dialog.setWidthScale(0.8f)
        dialog.setCenterGravity()
        dialog.bindAction = WallpaperSetDialogBindAction(history, fragment)
    }
}
