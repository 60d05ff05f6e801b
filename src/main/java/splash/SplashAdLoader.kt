/*
 * Wraps one SDK splash ad. Once the owner is destroyed, every SDK callback is ignored; until then,
 * each is passed to the page's listener and, except timeouts, to the global callback. The ad is
 * shown only when a load ends while isLoading is set and no timeout has been reported.
 */
package splash

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.anythink.splashad.api.ATSplashSkipInfo
import com.welsalia.topon.TopOnGlobalCallBack.AdType
import com.welsalia.topon.TopOnManager

/**
 * Splash ad of one page: shows the ad in [adContainer] when a load started by the page
 * ([isLoading]) completes in time, and forwards the ad's events to [listener] and the global
 * callback until the page is destroyed.
 */
class SplashAdLoader(
    val activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    splashAdId: String,
    fetchTimeMillis: Int,
    private val listener: SplashAdListener,
    val skipInfo: ATSplashSkipInfo?
) {
    /**
     * Must be set before a load can finish with isLoading true, or the show call fails.
     */
    lateinit var adContainer: ViewGroup
    var isTimeout = false
    var isLoading = false

    private val alive get() = lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED

    val splashAd: ATSplashAd = ATSplashAd(activity, splashAdId, object : ATSplashAdListener {
        override fun onAdLoaded(isTimeout: Boolean) {
            if (!alive) return
            TopOnManager.globalCallBack?.onAdLoad(AdType.SPLASH, null)
            listener.onAdLoaded(isTimeout)
            // The SDK's own isTimeout argument is only forwarded; the show gate uses the loader's
            // field, set by onAdLoadTimeout, so an ad arriving after the timeout is never shown.
            if (isLoading && !this@SplashAdLoader.isTimeout) {
                splashAd.show(activity, adContainer, skipInfo)
                afterShow()
            }
        }

        override fun onAdLoadTimeout() {
            if (!alive) return
            this@SplashAdLoader.isTimeout = true
            listener.onAdLoadTimeout()
        }

        override fun onNoAdError(error: AdError?) {
            if (!alive) return
            // A failed load is no longer pending, so a later load callback shows nothing unless
            // the page starts loading again.
            isLoading = false
            TopOnManager.globalCallBack?.onAdError(AdType.SPLASH, error)
            listener.onNoAdError(error)
        }

        override fun onAdShow(info: ATAdInfo?) {
            if (!alive) return
            TopOnManager.globalCallBack?.onAdShow(AdType.SPLASH, info)
            listener.onAdShow(info)
        }

        override fun onAdClick(info: ATAdInfo?) {
            if (!alive) return
            TopOnManager.globalCallBack?.onAdClick(AdType.SPLASH, info)
            listener.onAdClick(info)
        }

        override fun onAdDismiss(info: ATAdInfo?, extra: ATSplashAdExtraInfo?) {
            if (!alive) return
            TopOnManager.globalCallBack?.onAdClose(AdType.SPLASH, info)
            listener.onAdDismiss(info, extra)
        }
    }, fetchTimeMillis)

    /**
     * Clears isLoading so a repeated load callback does not show the ad a second time.
     */
    fun afterShow() {
        isLoading = false
    }
}
