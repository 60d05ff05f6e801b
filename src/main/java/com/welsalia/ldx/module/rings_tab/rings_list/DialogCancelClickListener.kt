/*
 * On click, reports false to the action, then cancels the dialog if one was given.
 */
package com.welsalia.ldx.module.rings_tab.rings_list

import android.app.Dialog
import android.view.View

class DialogCancelClickListener (val action: Function1<Boolean, Unit>, val dialog: Dialog?) :
    View.OnClickListener {
    override fun onClick(v: View) {
        action.invoke(false)
        dialog?.cancel()
    }
}
