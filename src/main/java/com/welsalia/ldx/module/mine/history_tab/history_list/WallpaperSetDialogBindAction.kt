package com.welsalia.ldx.module.mine.history_tab.history_list

import android.app.Dialog

import com.welsalia.ldx.data.bean.History
import com.welsalia.ldx.databinding.DialogStaticWallpaperSetLayoutBinding

class WallpaperSetDialogBindAction(private val history: History, private val fragment: HistoryListFragment) : (DialogStaticWallpaperSetLayoutBinding, Dialog?) -> Unit {
    override fun invoke(bind: DialogStaticWallpaperSetLayoutBinding, dialog: Dialog?) {
        // All icon sets both screens, Window icon the home screen, Lock icon the lock screen. The dialog may be
        // null and is passed through unchanged.
        bind.dialogWallpaperSetSetAllIc.setOnClickListener(WallpaperApplyClickListener(fragment, history, dialog))
        bind.dialogWallpaperSetSetWindowIc.setOnClickListener(HomeScreenWallpaperClickListener(fragment, history, dialog))
        bind.dialogWallpaperSetSetLockIc.setOnClickListener(LockScreenWallpaperClickListener(fragment, history, dialog))
    }
}
