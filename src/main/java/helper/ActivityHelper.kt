package helper

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/** Status-bar and window set-up of the app's screens. */
object ActivityHelper {
    /** Dark status-bar icons, on white unless the bar was made transparent. */
    @JvmStatic
    fun setupActivity(activity: Activity) {
        val window = activity.window
        if (window.statusBarColor != Color.TRANSPARENT) {
            window.statusBarColor = Color.WHITE
        }
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /** Screens that host fragments resize above the soft keyboard, so fields stay in view. */
    @JvmStatic
    fun setupFragmentHost(activity: Activity?) {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    /** Content drawn under a transparent status bar. */
    @JvmStatic
    fun setTransparencyBar(activity: Activity) {
        activity.window.statusBarColor = Color.TRANSPARENT
        activity.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /** Hides the status bar. */
    @JvmStatic
    fun fullScreen(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /** Shows the status bar again. */
    @JvmStatic
    fun resetFullScreen(activity: Activity) {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}
