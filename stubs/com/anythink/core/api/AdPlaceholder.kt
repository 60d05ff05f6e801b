// Stand-in for the AnyThink (TopOn) SDK's full-screen ad page: a plain dialog with the word "AD" and a close button.
package com.anythink.core.api

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

internal object AdPlaceholder {
    const val CLOSE = "关闭"

    fun show(activity: Activity, onClose: () -> Unit): Dialog =
        Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply {
            val dialog = this
            setContentView(FrameLayout(activity).apply {
                setBackgroundColor(Color.DKGRAY)
                addView(TextView(activity).apply {
                    text = "AD"
                    textSize = 64f
                    setTextColor(Color.WHITE)
                }, FrameLayout.LayoutParams(-2, -2, Gravity.CENTER))
                addView(TextView(activity).apply {
                    text = CLOSE
                    textSize = 18f
                    setTextColor(Color.WHITE)
                    setPadding(40, 40, 40, 40)
                    setOnClickListener { dialog.dismiss() }
                }, FrameLayout.LayoutParams(-2, -2, Gravity.TOP or Gravity.END))
            })
            setOnDismissListener { onClose() }
            show()
        }
}
