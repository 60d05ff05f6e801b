package com.welsalia.ldx.module.call_up

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.media.session.MediaSessionManager
import android.os.Bundle
import android.os.SystemClock
import android.view.InputDevice
import android.view.KeyCharacterMap
import android.view.KeyEvent
import com.welsalia.ldx.module.base.MYBaseViewModel
import com.welsalia.ldx.service.NotificationMonitorService

/**
 * Both strings are null when the bundle or its key is missing.
 */
class CallUpViewModel(app: Application, bundle: Bundle?) : MYBaseViewModel(app) {

    @JvmField
    val callUpTitle = bundle?.getString("call_up_title")

    @JvmField
    val callUpMessage = bundle?.getString("call_up_msg_text")

    /**
     * Presses the headset hook on the telecom media session. true sends a plain down event, false
     * a long-press down event, and both are followed by an up event.
     */
    fun sendHeadsetHook(isDown: Boolean) {
        if (context == null) {
            return
        }
        val mediaSessionManager =
            context.getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager
        try {
            // getActiveSessions throws SecurityException unless NotificationMonitorService is an
            // enabled notification listener; the catch swallows it and nothing is sent.
            val activeSessions = mediaSessionManager.getActiveSessions(
                ComponentName(
                    context,
                    NotificationMonitorService::class.java
                )
            )
            for (controller in activeSessions) {
                //控制器对应的包名
                if ("com.android.server.telecom" == controller.packageName) {
                    val keyEvent: KeyEvent
                    if (isDown) {
                        keyEvent = KeyEvent(
                            KeyEvent.ACTION_DOWN,
                            KeyEvent.KEYCODE_HEADSETHOOK
                        )
                    } else {
                        val eventTime = SystemClock.uptimeMillis()
                        keyEvent = KeyEvent(
                            eventTime, eventTime, KeyEvent.ACTION_DOWN,
                            KeyEvent.KEYCODE_HEADSETHOOK, 1, 0, KeyCharacterMap.VIRTUAL_KEYBOARD,
                            0, KeyEvent.FLAG_LONG_PRESS,
                            InputDevice.SOURCE_KEYBOARD
                        )
                    }
                    controller.dispatchMediaButtonEvent(keyEvent)
                    controller.dispatchMediaButtonEvent(
                        KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK)
                    )
                    // Only the first telecom session gets the event.
                    break
                }
            }
        } catch (e: Exception) {
        }
    }

}
