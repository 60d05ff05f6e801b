/*
 * Sets up a discount dialog on CommonBindDialog with an 80% width and height scale and centered
 * gravity, and it can't be cancelled by back or by an outside touch. The one valueAnimator it
 * holds goes to both the dismiss action and the binder.
 */
package com.welsalia.ldx.module.live_wallpaper

import android.animation.ValueAnimator

import androidx.fragment.app.FragmentActivity

import com.welsalia.ldx.R
import com.welsalia.ldx.databinding.DialogDiscountsLayoutBinding
import com.rainy.dialog.CommonBindDialog

class ConfigureDiscountDialogAction(
    private val valueAnimator: ValueAnimator,
    private val fragmentActivity: FragmentActivity,
    private val viewModel: LiveWallpaperViewModel
) : (CommonBindDialog<DialogDiscountsLayoutBinding>) -> Unit {

    override fun invoke(dialog: CommonBindDialog<DialogDiscountsLayoutBinding>) {
        dialog.setLayoutId(R.layout.dialog_discounts_layout)
        dialog.setWidthScale(0.8f)
        dialog.setHeightScale(0.8f)
        dialog.setCenterGravity()
        dialog.setDialogCancelable(false)
        dialog.setTouchOutsideCancelable(false)
        // DismissAction gets the same animator instance that DiscountDialogBinder later starts.
        dialog.dismissAction = DismissAction(valueAnimator)

        dialog.bindAction = DiscountDialogBinder(valueAnimator, fragmentActivity, viewModel)
    }
}
