package autopermission

import android.os.Build

object DeviceUtils {

    /**
     * The phone maker as a code, choosing the maker's permission steps: 1 Huawei/Honor,
     * 2 Xiaomi/Redmi, 3 OPPO/OnePlus/realme, 4 vivo, 0 any other.
     */
    fun getVendorCode(): Int = when (Build.MANUFACTURER.lowercase()) {
        "huawei", "honor" -> 1
        "xiaomi", "redmi" -> 2
        "oppo", "oneplus", "realme" -> 3
        "vivo" -> 4
        else -> 0
    }
}
