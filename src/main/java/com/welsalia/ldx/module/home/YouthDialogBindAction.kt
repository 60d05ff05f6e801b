package com.welsalia.ldx.module.home

import android.app.Dialog
import com.welsalia.ldx.databinding.DialogYouthLayoutBinding

/**
 * 青少年模式弹窗绑定操作
 */
class YouthDialogBindAction(
    private val activity: HomeTabActivity
) : (DialogYouthLayoutBinding, Dialog) -> Unit {
    /**
     * Both buttons close the dialog; only the open button then navigates.
     */
    override fun invoke(binding: DialogYouthLayoutBinding, dialog: Dialog) {
        // 关闭按钮
        binding.setOnClickCloseListener { dialog.dismiss() }
        // 去开启青少年模式按钮
        binding.setOnClickOpenYouthListener {
            // The dialog is dismissed first, so it is closed before openMineTab runs.
            dialog.dismiss()
            activity.openMineTab()
        }
    }
}
