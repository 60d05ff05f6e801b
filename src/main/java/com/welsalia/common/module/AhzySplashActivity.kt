/*
 * Shows a splash ad with a custom skip button and, on cold launches, preloads reward and
 * interstitial ads. onCreate reads the hot-launch flag before anything else runs. loadSplashAd
 * first requires stored authorization, asking through a consent dialog if it is missing. It then
 * loads the ad directly on a hot launch, or lets checkSplashAd decide on the "splash_ad"
 * operation. After the splash appears, onSplashShown walks the subclass's preload configs.
 */
package com.welsalia.common.module

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.CallSuper

import auth.AuthTokenStore

import com.welsalia.common.AhzyApplication
import com.welsalia.common.R
import com.welsalia.common.util.AdAuditUtil
import com.welsalia.topon.TopOnGlobalCallBack.AdType
import com.welsalia.topon.module.interstitial.InterstitialAdLoader
import com.welsalia.topon.module.reward.RewardAdLoader
import com.welsalia.topon.module.splash.TopOnSplashAdActivity
import com.anythink.splashad.api.ATSplashSkipInfo
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable

import dialog.ConsentDialog

import com.qmuiteam.qmui.util.QMUIDisplayHelper as DisplayHelper

import kotlinx.coroutines.launch

abstract class AhzySplashActivity : TopOnSplashAdActivity() {

  /**
   * Only a FrameLayout honours Gravity.END, so there the button sits top right, and other
   * containers get plain margins. At density 3, dp10 is 30 px and dp4 is 12 px, giving 180 by 96
   * px with a 120 px top margin. First access looks up splashAdContainer, so the content view must
   * already be set.
   */
  private val skipButton: QMUIRoundButton by lazy {
    QMUIRoundButton(this).apply {
      // The button is 60dp by 32dp with a 40dp top margin and 10dp
      // side margins.
      val dp10 = DisplayHelper.dp2px(this@AhzySplashActivity, 10)
      val dp4 = DisplayHelper.dp2px(this@AhzySplashActivity, 4)
      val mlp = if (this@AhzySplashActivity.findViewById<View>(R.id.splashAdContainer) is FrameLayout) {
        FrameLayout.LayoutParams(6 * dp10, (3.2 * dp10).toInt()).apply {
          topMargin = 10 * dp4
          leftMargin = dp10
          rightMargin = dp10
          gravity = Gravity.END
        }
      } else {
        ViewGroup.MarginLayoutParams(6 * dp10, (3.2 * dp10).toInt()).apply {
          topMargin = 10 * dp4
          leftMargin = dp10
          rightMargin = dp10
        }
      }
      layoutParams = mlp
      gravity = Gravity.CENTER
      setBgData(ColorStateList.valueOf(Color.parseColor("#30000000")))
      (background as QMUIRoundButtonDrawable).setIsRadiusAdjustBounds(true)
      textSize = 10f
      setTextColor(Color.WHITE)
      text = "跳过 5"
    }
  }

  var isHotLaunch = false

  private val splashSkipInfo by lazy {
    ATSplashSkipInfo(skipButton, SplashSkipAdListener(this))
  }

  final override fun getSkipInfo() = splashSkipInfo

  override fun onCreate(savedInstanceState: Bundle?) {
    // Read before super.onCreate so the flag is already in place for whatever the base class does
    // during creation; it is false when the extra is absent.
    isHotLaunch = intent.getBooleanExtra("hot_launch", false)
    super.onCreate(savedInstanceState)
  }

  final override fun getTimeoutMillis() = 10 * 1000

  @CallSuper
  final override fun onSplashShown() {
    if (isHotLaunch) {
      return
    }
    // 进行广告预加载
    getPreLoadAdConfigs()?.forEach { config ->
      // 是否打开了，如果未打开，则表示不需要预加载
      if (config.adSwitcherArr?.any { AdAuditUtil.isOperationEnabled(it) } == true) {
        // Reached only when at least one switch key is enabled, so an empty array skips the
        // config; types other than REWARD and INTERSTITIAL load nothing.
        when (config.adType) {
          AdType.REWARD -> {
            RewardAdLoader(
              this@AhzySplashActivity,
              this@AhzySplashActivity,
              null
            ).apply { isPreLoad = true }.load(config.placementId, null)
          }
          AdType.INTERSTITIAL -> {
            InterstitialAdLoader(
              this@AhzySplashActivity,
              this@AhzySplashActivity,
              null
            ).apply { isPreLoad = true }.load(config.placementId, null, null)
          }
          else -> {
          }
        }
      }
    }
  }

  abstract fun getPreLoadAdConfigs(): List<PreLoadAdConfig>?

  final override fun loadSplashAd() {
    // If the user denies consent, nothing loads at all. If they grant it, the same hot/cold split
    // follows as on the authorized path.
    if (!AuthTokenStore.isAuthorized(this)) {
      ConsentDialog(this) { granted ->
        if (granted) {
          if (!isHotLaunch) {
            checkSplashAd()
          } else {
            super.loadSplashAd()
          }
        }
      }.show()
    } else if (isHotLaunch) {
      super.loadSplashAd()
    } else {
      checkSplashAd()
    }
  }

  /**
   * Runs on the application's coroutine scope, so the check is not tied to this activity; a
   * disabled operation goes straight to onSplashFinished.
   */
  open fun checkSplashAd() {
    (application as AhzyApplication).launch {
      if (AdAuditUtil.isOperationEnabled("splash_ad")) {
        showSplashAd()
      } else {
        onSplashFinished()
      }
    }
  }

  /**
   * Calls the base loader directly, past the consent and operation checks in loadSplashAd.
   */
  fun showSplashAd() {
    super.loadSplashAd()
  }


  data class PreLoadAdConfig(
    val placementId: String,
    val adType: AdType,
    val adSwitcherArr: Array<String>
  )
}
