package prefs

import android.content.Context
import android.content.SharedPreferences

/** The app's settings file. */
object SpHelper {
    @JvmStatic
    fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    @JvmStatic
    fun getBoolean(context: Context, key: String, defValue: Boolean): Boolean = prefs(context).getBoolean(key, defValue)

    /** Puts a Boolean, Int, Long, Float or String; the caller applies or commits the editor. */
    @JvmStatic
    fun put(context: Context, key: String, value: Any): SharedPreferences.Editor {
        val editor = prefs(context).edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        return editor
    }
}
