/*
 * Shows a splash ad, then hands control back to the subclass. onCreate sets the layout and calls
 * loadSplashAd, which runs prepareAd, builds a SplashAdLoader from the subclass's timeout and skip
 * info, and routes ad events into the hooks. onSplashFinished is the exit, reached on dismiss, on
 * load timeout, or on a no-ad error that comes before any timeout.
 */
package com.welsalia.topon.module.splash

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.welsalia.topon.R
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashSkipInfo
import splash.SplashAdListener
import splash.SplashAdLoader

abstract class TopOnSplashAdActivity : FragmentActivity() {

    /**
     * Set only by onAdLoadTimeout and never cleared here, so once it is true a later no-ad error
     * no longer calls onSplashFinished a second time.
     */
    var adTimedOut = false

    open fun getLayoutId(): Int = R.layout.activity_topon_splash

    /**
     * Passed to the loader as fetchTimeMillis, so by default the ad has 5000 ms to arrive.
     */
    open fun getTimeoutMillis(): Int = 5000

    abstract fun getSkipInfo(): ATSplashSkipInfo?

    /**
     * 子类实现：在这里完成广告初始化和参数配置
     */
    abstract fun prepareAd()

    /**
     * 子类实现：广告加载/展示结束后的业务跳转逻辑
     */
    abstract fun onSplashFinished()

    open fun onSplashShown() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        loadSplashAd()
    }

    open fun loadSplashAd() {
        prepareAd()
        val adListener = object : SplashAdListener {
            // Does nothing, so finishing loading does not by itself show the ad from this class.
            override fun onAdLoaded(isTimeout: Boolean) {
            }

            override fun onNoAdError(error: AdError?) {
                if (!adTimedOut) {
                    onSplashFinished()
                }
            }

            override fun onAdShow(entity: ATAdInfo?) {
                onSplashShown()
            }

            override fun onAdClick(entity: ATAdInfo?) {
            }

            override fun onAdDismiss(entity: ATAdInfo?, extra: ATSplashAdExtraInfo?) {
                onSplashFinished()
            }

            override fun onAdLoadTimeout() {
                adTimedOut = true
                onSplashFinished()
            }

        }
        val loader = SplashAdLoader(
            activity = this@TopOnSplashAdActivity,
            lifecycleOwner = this,
            splashAdId = "YOUR_TOPON_SPLASH_PLACEMENT_ID",
            fetchTimeMillis = getTimeoutMillis(),
            listener = adListener,
            skipInfo = getSkipInfo()
        )
        // The layout from getLayoutId must contain splashAdContainer, or findViewById returns null
        // and this non-null assignment throws.
        val adContainer: ViewGroup = findViewById(R.id.splashAdContainer)
        loader.adContainer = adContainer
        val activity: Activity = loader.activity
        // 以屏幕宽度和真实高度作为开屏广告尺寸
        val widthPixels = activity.resources.displayMetrics.widthPixels
        val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        windowManager.defaultDisplay.getRealSize(point)
        // For example, a 1080-pixel-wide screen with a real display height of 2400 gives key_width
        // 1080 and key_height 2400.
        val localExtra = mapOf("key_width" to widthPixels, "key_height" to point.y)
        val splashAd: ATSplashAd = loader.splashAd
        splashAd.setLocalExtra(localExtra)
        loader.isTimeout = false
        // 广告已就绪则直接展示，否则先加载
        if (splashAd.isAdReady) {
            // With skip info the ad is shown using it; when skipInfo is null the elvis branch
            // shows it without.
            loader.skipInfo?.let { splashAd.show(activity, adContainer, it) }
                ?: splashAd.show(activity, adContainer)
            loader.afterShow()
        } else {
            splashAd.loadAd()
            loader.isLoading = true
        }
    }
}
