/*
 * Checks the incoming-call popup driven by phone state broadcasts. setUp allows overlays, clears
 * CallPopupManager's window manager and saves a small video's path under the "call_show_file"
 * preferences. phoneState sets the shadow TelephonyManager's call state, broadcasts
 * ACTION_PHONE_STATE_CHANGED with the number and drains the main looper. Ringing must attach
 * CallPopupManager.popupView showing the number and the saved video; idle or off-hook must detach
 * it, seen as a null windowToken.
 */
package com.welsalia.ldx.service

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.telephony.TelephonyManager
import android.widget.TextView
import android.widget.VideoView
import org.robolectric.RuntimeEnvironment
import com.welsalia.ldx.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import popup.CallPopupManager
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PhoneCallReceiverTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var video: File

    @Before
    fun setUp() {
        // CallPopupManager keeps this across tests, so it is cleared to start each test the same
        // way.
        CallPopupManager.windowManager = null
        ShadowSettings.setCanDrawOverlays(true)
        // Eight bytes are enough; only the file's path is checked.
        video = File(context.filesDir, "show.mp4").apply { writeBytes(ByteArray(8)) }
        // commit() writes synchronously, so the path is stored before any broadcast arrives.
        context.getSharedPreferences("call_show_file", Context.MODE_PRIVATE).edit()
            .putString("call_show_path", video.path).commit()
    }

    private fun phoneState(state: Int, number: String? = null) {
        shadowOf(context.getSystemService(TelephonyManager::class.java)).setCallState(state)
        context.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
            .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number))
        // Draining the main looper delivers the broadcast to the receiver before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun ringingShowsPopup() {
        phoneState(TelephonyManager.CALL_STATE_RINGING, "13800138000")
        val popup = CallPopupManager.popupView!!
        // A non-null window token means the popup is attached to a window.
        assertNotNull(popup.windowToken)
        assertEquals("13800138000", popup.findViewById<TextView>(R.id.callUp2Title).text.toString())
        val videoView = popup.findViewById<VideoView>(R.id.callUpVideoDetail2)
        assertEquals(video.path, shadowOf(videoView).videoPath)
    }

    @Test
    fun ringingShowsTheSavedVideoWithTheNumberAndIdleRemovesIt() {
        ringingShowsPopup()
        phoneState(TelephonyManager.CALL_STATE_IDLE)
        // The popup view object stays in CallPopupManager after idle; only its window attachment
        // is gone.
        assertNull(CallPopupManager.popupView!!.windowToken)
    }

    @Test
    fun offHookRemovesThePopup() {
        ringingShowsPopup()
        phoneState(TelephonyManager.CALL_STATE_OFFHOOK)
        assertNull(CallPopupManager.popupView!!.windowToken)
    }
}
