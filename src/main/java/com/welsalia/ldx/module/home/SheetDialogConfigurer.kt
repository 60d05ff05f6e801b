/*
 * Configures the youth-mode dialog: it uses the youth layout, a 0.6 dim, bottom gravity and the
 * sheet animation, and turns off both cancel settings; the buttons are wired by
 * YouthDialogBindAction.
 */
package com.welsalia.ldx.module.home

import android.view.Gravity
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.R
import com.welsalia.ldx.databinding.DialogYouthLayoutBinding

/**
 * 创建青少年模式底部弹窗的配置
 */
class SheetDialogConfigurer(
    private val activity: HomeTabActivity
) : (CommonBindDialog<DialogYouthLayoutBinding>) -> Unit {
    override fun invoke(dialog: CommonBindDialog<DialogYouthLayoutBinding>) {
        dialog.setLayoutId(com.welsalia.ldx.R.layout.dialog_youth_layout)
        dialog.setDimAmount(0.6f)
        dialog.setDialogCancelable(false)
        dialog.setTouchOutsideCancelable(false)
        dialog.animStyle = R.style.SheetDialogAnimation
        dialog.setGravity(Gravity.BOTTOM)
        // YouthDialogBindAction needs the activity so that its open button can call openMineTab.
        dialog.bindAction = YouthDialogBindAction(activity)
    }
}
