package com.welsalia.ldx.module.live_wallpaper

import android.animation.ValueAnimator

import androidx.fragment.app.FragmentActivity

import com.welsalia.ldx.R
import com.rainy.dialog.CommonBindDialog

class ConfigureDiscountDialogAction(
    private val valueAnimator: ValueAnimator,
    private val fragmentActivity: FragmentActivity,
    private val viewModel: LiveWallpaperViewModel
) : (CommonBindDialog) -> Unit {

    override fun invoke(dialog: CommonBindDialog) {
        dialog.layout(R.layout.dialog_discounts_layout)
        dialog.widthScale(0.8f)
        dialog.heightScale(0.8f)
        dialog.center()
        // Neither back press nor an outside touch closes the dialog, so it closes through its own
        // buttons.
        dialog.cancelable(false)
        dialog.cancelOutside(false)
        // DismissAction gets the same animator that the binder starts, so both must share one
        // instance.
        dialog.dismissAction = DismissAction(valueAnimator)

        dialog.bindAction = DiscountDialogBinder(valueAnimator, fragmentActivity, viewModel)
    }
}
