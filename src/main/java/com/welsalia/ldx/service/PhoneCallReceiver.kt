package com.welsalia.ldx.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import android.view.WindowManager
import popup.CallPopupManager

class PhoneCallReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == TelephonyManager.ACTION_PHONE_STATE_CHANGED) {
            // The state is read from TelephonyManager, not from the broadcast's extras.
            val state = (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
                .callState
            when (state) {
                TelephonyManager.CALL_STATE_RINGING -> {
                    // If the intent carries no incoming number, no popup is shown for this ring.
                    intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER)?.also { phoneNumber ->
                        CallPopupManager.showPopup(context, phoneNumber)
                    }
                }

                // When the call ends, the popup is removed. The windowToken check limits removal
                // to a popup that is attached.
                TelephonyManager.CALL_STATE_IDLE -> {
                    if (CallPopupManager.windowManager == null) {
                        CallPopupManager.windowManager =
                            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    }
                    val windowManager = CallPopupManager.windowManager
                    try {
                        if (CallPopupManager.popupView?.windowToken != null && windowManager != null) {
                            windowManager.removeView(CallPopupManager.popupView)
                        }
                    } catch (e: Exception) {
                        e.toString()
                    }
                }

                // Answering or dialling out removes the popup in the same way as idle.
                TelephonyManager.CALL_STATE_OFFHOOK -> {
                    if (CallPopupManager.windowManager == null) {
                        CallPopupManager.windowManager =
                            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    }
                    val windowManager = CallPopupManager.windowManager
                    try {
                        if (CallPopupManager.popupView?.windowToken != null && windowManager != null) {
                            windowManager.removeView(CallPopupManager.popupView)
                        }
                    } catch (e: Exception) {
                        e.toString()
                    }
                }
            }
        }
    }
}
