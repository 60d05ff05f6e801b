package com.hg.auto_permission.module.base

import android.content.DialogInterface
import android.view.KeyEvent

class DialogKeyListener(
    private val fragment: MYBaseDialogFragment<*>,
) : DialogInterface.OnKeyListener {
    // Consumes every key event, so the dialog cannot be dismissed with the back key
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Applies to every key code and to both down and up events, not only back.
        return true
    }
}
