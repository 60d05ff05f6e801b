package utils

import android.view.LayoutInflater
import android.widget.Toast
import com.rainy.utils.AppContextHolder

/**
 * Shows the guide toast with the given layout and posts itself again before it fades, so the
 * guide stays until the holder's task is removed and the toast cancelled.
 */
class ToastRepeatTask(private val layoutId: Int) : Runnable {
    override fun run() {
        val toast = ToastHolder.toast ?: return
        if (toast.view == null) {
            toast.view = LayoutInflater.from(AppContextHolder.context).inflate(layoutId, null)
        }
        toast.duration = Toast.LENGTH_LONG
        toast.show()
        ToastHolder.handler?.postDelayed(this, 3000)
    }
}
