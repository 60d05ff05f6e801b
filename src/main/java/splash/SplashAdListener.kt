/*
 * Callbacks a splash page receives; SplashAdLoader forwards the SDK's splash events to them only
 * while the page lives.
 */
package splash

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAdExtraInfo

interface SplashAdListener {
    fun onAdLoaded(isTimeout: Boolean)
    fun onNoAdError(error: AdError?)
    fun onAdShow(entity: ATAdInfo?)
    fun onAdClick(entity: ATAdInfo?)
    fun onAdDismiss(entity: ATAdInfo?, extra: ATSplashAdExtraInfo?)
    fun onAdLoadTimeout()
}
