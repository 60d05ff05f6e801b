package navigator

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.welsalia.base.arch.ContainerActivity
import java.io.Serializable

/**
 * Starts an activity, or a Fragment as a page of its own (in ContainerActivity), from an activity
 * or a fragment, with the extras put here. With a [requestCode] the starter gets the result.
 */
class ActivityNavigator private constructor(private val activity: Activity?, private val fragment: Fragment?) {
    constructor(activity: Activity) : this(activity, null)
    constructor(fragment: Fragment) : this(null, fragment)

    var flags = 0
    var requestCode = -1
    private val extras = Bundle()

    /** A list goes in as a string list. */
    fun putExtra(key: String, value: Any?) {
        when (value) {
            null -> extras.putString(key, null)
            is Boolean -> extras.putBoolean(key, value)
            is Int -> extras.putInt(key, value)
            is Long -> extras.putLong(key, value)
            is String -> extras.putString(key, value)
            is List<*> -> extras.putStringArrayList(key, ArrayList(value.map { it.toString() }))
            is Serializable -> extras.putSerializable(key, value)
            else -> throw IllegalArgumentException("extra $key: ${value.javaClass.name}")
        }
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun start(cls: Class<*>) {
        val context = activity ?: fragment!!.requireContext()
        val intent = if (Fragment::class.java.isAssignableFrom(cls)) {
            ContainerActivity.intent(context, cls as Class<out Fragment>, extras)
        } else {
            Intent(context, cls).putExtras(extras)
        }
        intent.addFlags(flags)
        when {
            requestCode < 0 -> context.startActivity(intent)
            fragment != null -> fragment.startActivityForResult(intent, requestCode)
            else -> activity!!.startActivityForResult(intent, requestCode)
        }
    }
}
