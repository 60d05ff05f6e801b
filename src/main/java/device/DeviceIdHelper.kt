package device

import android.content.Context
import java.util.UUID

/**
 * A random id made on first use and kept in preferences, sent to the maker's server as deviceNum.
 */
object DeviceIdHelper {
    fun getDeviceId(ctx: Context): String {
        val prefs = ctx.getSharedPreferences("ahzy_device", Context.MODE_PRIVATE)
        return prefs.getString("device_id", null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString("device_id", it).apply() }
    }
}
