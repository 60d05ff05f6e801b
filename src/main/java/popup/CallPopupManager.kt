package popup

import android.app.Application
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.welsalia.ldx.databinding.FragmentCallUp2Binding
import com.welsalia.ldx.module.call_up.CallUpViewModel
import com.welsalia.ldx.module.call_up.MediaLoopStartOnPreparedListener
import java.io.File

/**
 * The incoming-call popup: the saved call-show video with the caller's number, drawn over other
 * apps. The phone-state receiver and the notification listener show and remove it.
 */
object CallPopupManager {

    var windowManager: WindowManager? = null

    var popupView: View? = null

    private var binding: FragmentCallUp2Binding? = null

    private var showing = false

    fun setShowing(context: Context, showing: Boolean) {
        this.showing = showing
        if (!showing) binding?.callUpVideoDetail2?.stopPlayback()
    }

    private fun close(context: Context) {
        setShowing(context, false)
        windowManager?.removeView(popupView)
    }

    /**
     * Nothing shows without the overlay permission. A second ring while showing only changes the
     * number.
     */
    fun showPopup(context: Context, number: String) {
        val app = context.applicationContext
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(app)) return
        val wm = windowManager ?: (app.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            .also { windowManager = it }
        val b = binding ?: FragmentCallUp2Binding.inflate(LayoutInflater.from(app)).also {
            binding = it
            popupView = it.root
            // Answer is a short press of the headset hook, hang-up a long press; both close the popup.
            it.callUp2Answer.setOnClickListener {
                CallUpViewModel(app as Application, null).sendHeadsetHook(true)
                close(app)
            }
            it.callUp2EndCall.setOnClickListener {
                CallUpViewModel(app as Application, null).sendHeadsetHook(false)
                close(app)
            }
            // The receiver and the listener remove the view directly, so the flag follows detaching.
            it.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}
                override fun onViewDetachedFromWindow(v: View) = setShowing(app, false)
            })
        }
        b.callUp2Title.text = number
        b.callUp2MsgText.text = "来电"
        if (showing) return
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            @Suppress("DEPRECATION")
            WindowManager.LayoutParams.TYPE_PHONE
        }
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
            type,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
            PixelFormat.TRANSLUCENT
        )
        wm.addView(b.root, params)
        setShowing(app, true)
        val path = app.getSharedPreferences("call_show_file", Context.MODE_PRIVATE)
            .getString("call_show_path", null)
        if (path != null && File(path).exists()) {
            b.callUpVideoDetail2.setOnPreparedListener(MediaLoopStartOnPreparedListener())
            b.callUpVideoDetail2.setVideoPath(path)
        }
    }
}
