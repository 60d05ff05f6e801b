/*
 * A click listener that, on every click, dismisses the dialog first and then runs the action.
 */
package com.welsalia.common.module.wechatlogin

import android.app.Dialog
import android.view.View

/** Closes the dialog, then runs [action]. */
class DismissAndRunListener(private val dialog: Dialog, private val action: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        action()
    }
}
