package autopermission

import android.os.Build

object DeviceUtils {
    /**
     * The vendor code the permission guide is keyed on: 2 Xiaomi, 3 OPPO, 4 vivo, 0 any other maker.
     */
    @JvmStatic
    fun getVendorCode(): Int {
        return when (Build.MANUFACTURER.lowercase()) {
            "xiaomi", "redmi" -> 2
            "oppo", "realme", "oneplus" -> 3
            "vivo" -> 4
            else -> 0
        }
    }
}
