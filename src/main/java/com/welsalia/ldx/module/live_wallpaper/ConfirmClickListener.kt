package com.welsalia.ldx.module.live_wallpaper

import android.app.Dialog
import android.view.View

/**
 * Click listener that invokes [action] with `true` and then cancels [dialog].
 */
class ConfirmClickListener(
    private val action: (Boolean) -> Unit,
    private val dialog: Dialog?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The action runs before the dialog is cancelled. A null dialog is skipped.
        action(true)
        if (dialog != null)
            dialog.cancel()
    }
}
