package com.welsalia.ldx.module.home

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.WindowManager
import popup.CallPopupManager

/**
 * first and second are cast by kind: a nullable Dialog and the HomeTabActivity for 0, otherwise a
 * Context and a nullable WindowManager. A wrong type throws ClassCastException.
 */
class ClickHandler(
    private val kind: Int, // 0 = dismiss the dialog and switch to tab 3, otherwise close the call popup
    private val first: Any?,
    private val second: Any?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val dialog = first as Dialog?
                val activity = second as HomeTabActivity
               dialog?.dismiss()
                val tabHelper = activity.tabHelper
                // Index 3 is the fourth tab added in HomeTabActivity; nothing changes if the tabs
                // have not been built yet.
                if (tabHelper != null) tabHelper.mTabHost.currentTab = 3
            }

            else -> {
                val context = first as Context
                val wm = second as WindowManager?
                CallPopupManager.setShowing(context, false)
                // The showing flag is cleared even when no WindowManager is given and the view
                // stays attached.
                wm?.removeView(CallPopupManager.popupView)
            }
        }
    }
}
