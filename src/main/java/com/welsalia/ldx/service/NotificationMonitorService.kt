package com.welsalia.ldx.service

import android.app.Notification
import android.content.Context
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.view.WindowManager
import autopermission.DeviceUtils
import popup.CallPopupManager

class NotificationMonitorService : NotificationListenerService() {

    val qqPackage = "com.tencent.mobileqq"
    val wechatPackage = "com.tencent.mm"
    val smsPackage = "com.android.mms"
    val honorSmsPackage = "com.hihonor.mms"
    val googleMessagesPackage = "com.google.android.apps.messaging"
    val incallUiPackage = "com.android.incallui"
    val telecomPackage = "com.android.server.telecom"
    val contactsPackage = "com.android.contacts"
    val phonePackage = "com.android.phone"

    /**
     * Only the title and text extras are read. Packages with no matching branch are ignored.
     */
    override fun onNotificationPosted(sbn: StatusBarNotification) {
        super.onNotificationPosted(sbn)
        val extras = sbn.notification.extras ?: return

        val title = extras.getCharSequence(Notification.EXTRA_TITLE)?.toString()
        val text = extras.getCharSequence(Notification.EXTRA_TEXT)?.toString()

        when (sbn.packageName) {
            // Messaging apps are not handled
            googleMessagesPackage, smsPackage, honorSmsPackage -> {
            }

            qqPackage, wechatPackage -> {
            }

            incallUiPackage -> {
                if (title != null && text != null) {
                    // This popup is shown only when the vendor code is 2.
                    if ("来电" in text && DeviceUtils.getVendorCode() == 2) {
                        CallPopupManager.showPopup(baseContext, title)
                    }
                }
            }

            telecomPackage, contactsPackage, phonePackage -> {
                if (title != null && text != null) {
                    // A missed-call notification whose text contains 未接 removes the call popup.
                    if ("未接" in text) {
                        // This caches the window manager on the shared popup manager, where the
                        // receiver also uses it.
                        if (CallPopupManager.windowManager == null) {
                            CallPopupManager.windowManager =
                                baseContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                        }
                        val windowManager = CallPopupManager.windowManager
                        try {
                            // windowToken is non-null only while the popup is attached, so a popup
                            // that isn't showing is left alone.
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

    override fun onNotificationRemoved(sbn: StatusBarNotification) {
        super.onNotificationRemoved(sbn)
    }
}
