package utils

import android.os.Handler
import android.widget.Toast

/**
 * The guide toast shown over the settings screens, with the handler and task that keep it showing.
 */
object ToastHolder {
    @JvmField
    var toast: Toast? = null

    @JvmField
    var handler: Handler? = null

    @JvmField
    var task: Runnable? = null
}
