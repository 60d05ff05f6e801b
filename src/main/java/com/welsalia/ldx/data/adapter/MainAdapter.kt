/*
 * Top-level helpers that each apply one value to a view: a press-scale touch animation, seconds
 * shown as minutes and seconds, the fill and stroke color of a QMUI round layout, and extra text
 * paint flags.
 */
package com.welsalia.ldx.data.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout

/** Shrinks the view to [scale] while it is pressed; clicks still go through. */
@SuppressLint("ClickableViewAccessibility")
fun bindClickScale(view: View, scale: Float) {
    view.setOnTouchListener { v, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> v.animate().scaleX(scale).scaleY(scale).setDuration(100).start()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                v.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
        }
        // Returning false leaves the event unconsumed, so the view's own click and press handling
        // still runs.
        false
    }
}

/** Shows a duration in seconds as "mm:ss". */
fun setTimeFormat(view: TextView, seconds: Int) {
    // Minutes do not wrap into hours: 125 gives "02:05" and 3725 gives "62:05".
    view.text = String.format("%02d:%02d", seconds / 60, seconds % 60)
}

/**
 * A background that is not a QMUIRoundButtonDrawable is left unchanged.
 */
fun bindQMUIDrawableBgColor(view: QMUIRoundLinearLayout, color: Int) {
    (view.background as? QMUIRoundButtonDrawable)?.setBgData(ColorStateList.valueOf(color))
}

fun bindQMUIDrawableStrokeColor(view: QMUIRoundLinearLayout, color: Int) {
    val drawable = view.background as? QMUIRoundButtonDrawable ?: return
    // Keeps the current stroke width if it is positive, else uses one density unit truncated to at
    // least 1: density 2.75 gives 2, and density 0.75 gives 0 and then 1.
    val width = drawable.strokeWidth.takeIf { it > 0 } ?: view.resources.displayMetrics.density.toInt().coerceAtLeast(1)
    drawable.setStrokeData(width, ColorStateList.valueOf(color))
}

fun bindTextPaintFlags(view: TextView, flags: Int) {
    // OR only adds flags, so binding another value later keeps the flags set before.
    view.paintFlags = view.paintFlags or flags
}
