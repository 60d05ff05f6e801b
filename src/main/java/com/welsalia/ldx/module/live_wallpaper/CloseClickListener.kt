package com.welsalia.ldx.module.live_wallpaper

import android.app.Activity
import android.app.Dialog
import android.view.View

import com.rainy.base.WebAct

/**
 * Click listener that cancels a dialog when [type] is 0, and otherwise finishes a [WebAct].
 */
class CloseClickListener(
    private val target: Any?,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // For type 0 a null target is allowed and ignored.
                val dialog = target as Dialog?
                if (dialog != null)
                    dialog.cancel()
            }

            else -> {
                // Any nonzero type requires target to be a WebAct. Otherwise the cast throws
                // ClassCastException.
                val activity: Activity = target as WebAct
                activity.finish()
            }
        }
    }
}
