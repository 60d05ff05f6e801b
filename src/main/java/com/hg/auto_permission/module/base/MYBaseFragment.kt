/*
 * Base fragment on BaseVMFragment that registers its host activity with ActivityHelper once the
 * activity is created and records foreground or background state on resume and pause. It also
 * offers showInterAd, which can put an interstitial ad before an action.
 */
package com.hg.auto_permission.module.base

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.topon.InterstitialAdManager
import com.welsalia.topon.module.common.PageState
import helper.ActivityHelper

abstract class MYBaseFragment<VB : ViewBinding, VM : BaseViewModel> :
    BaseVMFragment<VB, VM>() {
    private var _pageState = PageState.FOREGROUND

    /**
     * Subclasses return false to skip interstitials; showInterAd then runs the action directly.
     */
    open fun shouldShowAd(): Boolean = true

    /** Shows the interstitial of [key] when this page shows ads, then runs [action]. */
    fun showInterAd(key: String, action: () -> Unit) {
        if (shouldShowAd()) {
            // requireActivity throws if the fragment is not attached, so call this only while
            // attached. The action runs from the ad manager's show callback.
            InterstitialAdManager(requireActivity(), key).show { action() }
        } else {
            action()
        }
    }

    @CallSuper
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ActivityHelper.setupActivity(requireActivity())
        ActivityHelper.setupFragmentHost(activity)
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }


    @CallSuper
    override fun onResume() {
        super.onResume()
        _pageState = PageState.FOREGROUND
    }

    @CallSuper
    override fun onPause() {
        super.onPause()
        _pageState = PageState.BACKGROUND
    }


    @CallSuper
    override fun onDestroy() {
        super.onDestroy()

    }


}
