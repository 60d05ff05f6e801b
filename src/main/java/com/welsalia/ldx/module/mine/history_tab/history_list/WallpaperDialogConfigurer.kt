package com.welsalia.ldx.module.mine.history_tab.history_list

import com.welsalia.ldx.R
import com.welsalia.ldx.data.bean.History
import com.rainy.dialog.CommonBindDialog

class WallpaperDialogConfigurer(private val history: History, private val fragment: HistoryListFragment) : (CommonBindDialog) -> Unit {
    override fun invoke(dialog: CommonBindDialog) {
        // Builds the dialog from the static wallpaper layout and binds its icons through
        // WallpaperSetDialogBindAction.
        dialog.s(R.layout.dialog_static_wallpaper_set_layout)
        dialog.m(0.8f)
        dialog.p(0.8f)
        dialog.o()
        dialog.K = WallpaperSetDialogBindAction(history, fragment)
    }
}
