/*
 * Base activity on BaseVMActivity that starts an update-dialog check in a coroutine, registers
 * itself with ActivityHelper, and records whether it is in the foreground.
 */
package com.hg.auto_permission.module.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.AhzyCommonManager
import com.welsalia.topon.module.common.PageState
import helper.ActivityHelper
import kotlinx.coroutines.launch

abstract class MYBaseActivity<VB : ViewBinding, VM : BaseViewModel> : BaseVMActivity<VB, VM>() {
    /**
     * Starts as FOREGROUND; onResume and onPause switch it.
     */
    private var _pageState = PageState.FOREGROUND
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // launch does not wait, so the ActivityHelper setup runs before the update check finishes.
        launch {
            AhzyCommonManager.showUpdateDialog(this@MYBaseActivity, false)
        }
        ActivityHelper.setupActivity(this)
        ActivityHelper.setupFragmentHost(this)
    }

    override fun onResume() {
        super.onResume()
        _pageState = PageState.FOREGROUND
    }

    override fun onPause() {
        super.onPause()
        _pageState = PageState.BACKGROUND
    }
}
