/*
 * Tells whether one of this app's accessibility services is switched on by scanning the
 * colon-separated list of enabled services in secure settings.
 */
package autopermission

import android.content.Context
import android.provider.Settings
import android.text.TextUtils

object ServiceEnabledChecker {
    /**
     * Whether the accessibility service of this app whose class name is given is switched on.
     */
    @JvmStatic
    fun isServiceEnabled(context: Context, serviceName: String?): Boolean {
        // No setting at all means no service is enabled.
        val enabled = Settings.Secure.getString(
            context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
        ) ?: return false
        val splitter = TextUtils.SimpleStringSplitter(':')
        splitter.setString(enabled)
        for (service in splitter) {
            val parts = service.split("/")
            if (parts.size == 2 && parts[0] == context.packageName) {
                // A short class name is widened with the package, so "com.app/.Svc" matches
                // "com.app.Svc".
                val cls = if (parts[1].startsWith(".")) parts[0] + parts[1] else parts[1]
                if (cls == serviceName) {
                    return true
                }
            }
        }
        return false
    }
}
