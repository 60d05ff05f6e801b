/*
 * Copies each animated value into both scale axes, so the button grows and shrinks evenly.
 */
package com.welsalia.ldx.module.live_wallpaper

import android.animation.ValueAnimator
import com.welsalia.ldx.databinding.DialogDiscountsLayoutBinding

/** Pulses the discount dialog's confirm button with the animated scale. */
class DiscountAnimationListener(private val binding: DialogDiscountsLayoutBinding) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast requires an animator producing Float values; an Int animator would throw here.
        val scale = animation.animatedValue as Float
        binding.dialogNotarize.scaleX = scale
        binding.dialogNotarize.scaleY = scale
    }
}
