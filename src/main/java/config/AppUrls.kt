package config

import com.rainy.utils.AppContextHolder
import com.welsalia.common.net.AhzyApiFactory

/** The user agreement and privacy policy pages, on the maker's server ("ahzy_base_url" setting). */
object AppUrls {
    val userAgreementUrl: String
        get() = baseUrl() + "agreement/user"

    val privacyPolicyUrl: String
        get() = baseUrl() + "agreement/privacy"

    private fun baseUrl(): String = AhzyApiFactory.baseUrl(AppContextHolder.context)
}
