/*
 * List version of the base fragment, built on BaseListFragment and typed by the item type T of its
 * BaseListViewModel. It repeats the ActivityHelper setup and the foreground or background
 * tracking, but has no ad helper.
 */
package com.hg.auto_permission.module.base

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.list.BaseListFragment
import com.welsalia.base.arch.list.BaseListViewModel
import com.welsalia.topon.module.common.PageState
import helper.ActivityHelper

abstract class MYBaseListFragment<VB : ViewBinding, VM : BaseListViewModel<T>, T> : BaseListFragment<VB, VM, T>() {
    private var _pageState = PageState.FOREGROUND

    @CallSuper
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both calls get the host activity. requireActivity throws if the fragment is detached,
        // while the next line passes the nullable activity property.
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
