/*
 * Hosts the account settings page, binding itself and its AccountSettingViewModel into the layout
 * and opening the logout or delete-account confirmation. showAccountDialog stores the chosen mode
 * in cancelMode, which DialogConfigAction reads when binding and clears on dismiss.
 * NotarizeClickListener uses this fragment's viewModel and finishPage to complete the action.
 */
package com.welsalia.ldx.module.mine.accountsetting

import android.os.Bundle
import com.welsalia.common.module.mine.accountsetting.AccountSettingViewModel
import com.welsalia.ldx.databinding.FragmentMyAccountSettingCustomBinding
import com.welsalia.ldx.module.base.MYBaseFragment
import helper.ActivityHelper
import com.rainy.dialog.DialogBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyAccountSettingFragment : MYBaseFragment<FragmentMyAccountSettingCustomBinding, AccountSettingViewModel>() {
    override val viewModel by viewModel<AccountSettingViewModel>()

    /**
     * True selects delete-account wording and false selects logout wording; the dialog's
     * dismissAction sets it back to false.
     */
    var cancelMode = false

    override fun shouldShowAd(): Boolean {
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        ActivityHelper.fullScreen(requireActivity())
        super.onActivityCreated(savedInstanceState)
        // Giving the binding this page, the view model and a lifecycle owner lets layout
        // expressions call into the fragment and observe LiveData.
        binding.setPage(this)
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)
        ActivityHelper.fullScreen(requireActivity())
        ActivityHelper.resetFullScreen(requireActivity())
    }

    /** Opens the logout (false) or delete-account (true) dialog. */
    fun showAccountDialog(cancel: Boolean) {
        cancelMode = cancel
        // cancelMode is assigned before the dialog is built because bindAction reads it at bind
        // time.
        DialogBuilder.create(DialogConfigAction(this)).show(requireActivity())
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
