/*
 * Binds the discount dialog's view: it adds a DiscountAnimationListener to the shared animator and
 * starts it, gives the binding the activity as lifecycle owner and the view model's vipCountDown,
 * then wires the close and confirm buttons to listeners that receive this dialog.
 */
package com.welsalia.ldx.module.live_wallpaper

import android.animation.ValueAnimator
import android.app.Dialog

import androidx.fragment.app.FragmentActivity

import com.welsalia.ldx.databinding.DialogDiscountsLayoutBinding

class DiscountDialogBinder(
    private val valueAnimator: ValueAnimator,
    private val fragmentActivity: FragmentActivity,
    private val viewModel: LiveWallpaperViewModel
) : (DialogDiscountsLayoutBinding, Dialog?) -> Unit {

    override fun invoke(binding: DialogDiscountsLayoutBinding, dialog: Dialog?) {
        valueAnimator.addUpdateListener(DiscountAnimationListener(binding))
        valueAnimator.start()

        binding.lifecycleOwner = fragmentActivity
        binding.countDown = viewModel.vipCountDown

        binding.discountsClose.setOnClickListener(CancelDialogClickListener(dialog, 0))
        binding.dialogNotarize.setOnClickListener(OpenVipClickListener(fragmentActivity, dialog))
    }
}
