package logging

import android.util.Log

/** The app's log, under one tag. */
object Logger {
    private const val TAG = "ldx"

    @JvmStatic
    fun log(msg: String) {
        Log.i(TAG, msg)
    }

    @JvmStatic
    fun error(e: Throwable) {
        Log.e(TAG, e.message, e)
    }
}
