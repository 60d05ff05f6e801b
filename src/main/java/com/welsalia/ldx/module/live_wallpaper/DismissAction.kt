package com.welsalia.ldx.module.live_wallpaper

import android.animation.ValueAnimator

/** On the discount dialog's dismiss: stops its pulse animation. */
class DismissAction(private val valueAnimator: ValueAnimator) : () -> Unit {
    override fun invoke() {
        valueAnimator.cancel()
    }
}
