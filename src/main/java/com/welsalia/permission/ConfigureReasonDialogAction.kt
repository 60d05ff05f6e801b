package com.welsalia.permission

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.rainy.dialog.CommonDialog

/**
 * Configures a top-aligned dialog that shows the permission description as plain text.
 */
class ConfigureReasonDialogAction(private val fragment: Fragment, private val description: String) :
    (CommonDialog) -> Unit {
    override fun invoke(dialog: CommonDialog) {
        dialog.setGravity(android.view.Gravity.TOP)
        dialog.setWidthScale(0.9f)
        // requireContext throws if the fragment is not attached, so invoke must run only while it
        // is.
        val view = TextView(fragment.requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setBackgroundColor(Color.WHITE)
            // Padding is given in pixels and textSize in sp, so spacing and text scale differently
            // across screen densities.
            setPadding(60, 60, 60, 60)
            text = description
            setTextColor(Color.BLACK)
            textSize = 16f
        }
        dialog.contentView = view

        dialog.keyListener = SwallowKeysListener
    }
}
