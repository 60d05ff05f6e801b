package config

import android.app.Application
import android.content.Context
import com.welsalia.common.R
import org.koin.java.KoinJavaComponent

/** The user agreement and privacy policy pages, on the maker's server ("ahzy_base_url" setting). */
object AppUrls {
    val userAgreementUrl: String
        get() = baseUrl() + "agreement/user"

    val privacyPolicyUrl: String
        get() = baseUrl() + "agreement/privacy"

    private fun baseUrl(): String {
        val app = KoinJavaComponent.get<Application>(Application::class.java)
        return app.getSharedPreferences("server_settings", Context.MODE_PRIVATE).getString("ahzy_base_url", null)
            ?: app.getString(R.string.ahzy_base_url)
    }
}
