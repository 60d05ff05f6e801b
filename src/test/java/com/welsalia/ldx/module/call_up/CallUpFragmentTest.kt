/*
 * Checks the incoming-call screen. It shows the title from its intent and plays the video whose
 * path is stored in shared preferences. Each of its two clickable image buttons sends a
 * headset-hook press to a media session and finishes the activity. A shadow MediaController
 * records dispatched button events in a shared list. A controller under the telecom package name
 * is registered with the MediaSessionManager shadow, so a lookup of active sessions returns it.
 */
package com.welsalia.ldx.module.call_up

import android.content.Context
import android.content.Intent
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaController
import java.io.File

/** Records the media-button events sent to a session. */
@Implements(MediaController::class)
class KeyRecordingController : ShadowMediaController() {
    /**
     * Replaces dispatchMediaButtonEvent with recording, and adding to the list returns true.
     */
    @Implementation
    protected fun dispatchMediaButtonEvent(keyEvent: KeyEvent): Boolean = sent.add(keyEvent)

    companion object {
        // Kept in the companion object, so every shadowed controller writes to one list that
        // outlives each activity; the test clears it before each click.
        val sent = mutableListOf<KeyEvent>()
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [KeyRecordingController::class])
class CallUpFragmentTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Depth-first list of a view and all its descendants, the view itself first.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    @Test
    fun showsTitleAndSavedVideoAndEachButtonSendsTheHookKeyAndFinishes() {
        // Eight zero bytes suffice because only the stored path is compared with the VideoView's
        // path.
        val video = File(app.filesDir, "show.mp4").apply { writeBytes(ByteArray(8)) }
        app.getSharedPreferences("call_show_file", Context.MODE_PRIVATE).edit()
            .putString("call_show_path", video.path).commit()
        val sent = KeyRecordingController.sent
        val controller = MediaController(app, MediaSession(app, "call").sessionToken)
        shadowOf(controller).setPackageName("com.android.server.telecom")
        shadowOf(app.getSystemService(MediaSessionManager::class.java)).addController(controller)
        val intent = Intent(app, CallUpFragment::class.java).putExtra("call_up_title", "Mum calling")

        // A new activity is built for each button because each click finishes the one it was made
        // in.
        val longPresses = (0..1).map { button ->
            val activity = Robolectric.buildActivity(CallUpFragment::class.java, intent).setup().get()
            val all = views(activity.window.decorView)
            assertTrue(all.any { it is TextView && it.text.toString() == "Mum calling" })
            assertEquals(video.path, shadowOf(all.filterIsInstance<VideoView>().single()).videoPath)
            sent.clear()
            // Clickable image views in tree order; indexes 0 and 1 pick the two call buttons.
            all.filter { it is ImageView && it.hasOnClickListeners() }[button].performClick()
            assertEquals(listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP), sent.map { it.action })
            assertTrue(sent.all { it.keyCode == KeyEvent.KEYCODE_HEADSETHOOK })
            assertTrue(activity.isFinishing)
            // The long-press flag of the down event tells the buttons apart; the set comparison
            // below does not fix which button is which.
            sent[0].isLongPress
        }
        // one button answers (short press), the other hangs up (long press)
        assertEquals(setOf(true, false), longPresses.toSet())
    }
}
