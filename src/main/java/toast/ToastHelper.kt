/*
 * Shows short toasts from a context, a fragment or neither, falling back to the application
 * context.
 */
package toast

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.rainy.utils.AppContextHolder

/** Short text toasts; without a context they use the application's. */
object ToastHelper {
    @JvmStatic
    fun show(context: Context?, msg: String?) {
        // A null context shows nothing.
        context ?: return
        Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun show(fragment: Fragment?, msg: String?) {
        // A null or detached fragment falls back to the application context.
        show(fragment?.context ?: AppContextHolder.context, msg)
    }

    @JvmStatic
    fun show(msg: String?) {
        show(AppContextHolder.context, msg)
    }
}
