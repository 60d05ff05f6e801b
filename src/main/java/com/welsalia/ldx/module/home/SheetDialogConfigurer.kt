package com.welsalia.ldx.module.home

import android.view.Gravity
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.R

/**
 * 创建青少年模式底部弹窗的配置
 */
class SheetDialogConfigurer(
    private val activity: HomeTabActivity
) : (CommonBindDialog) -> Unit {
    override fun invoke(dialog: CommonBindDialog) {
        dialog.s(com.welsalia.ldx.R.layout.dialog_youth_layout)
        dialog.m(0.6f)
        dialog.l(false)
        dialog.k(false)
        // The animation style comes from the dialog library's R, while the layout above uses the
        // app's R.
        dialog.F = R.style.SheetDialogAnimation
        dialog.n(Gravity.BOTTOM)
        // Each configured dialog gets its own YouthDialogBindAction bound to this activity.
        dialog.K = YouthDialogBindAction(activity)
    }
}
