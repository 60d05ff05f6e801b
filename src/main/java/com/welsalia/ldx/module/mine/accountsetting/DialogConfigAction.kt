/*
 * Sets up the account-setting confirmation dialog that MyAccountSettingFragment.showAccountDialog
 * opens. Cancel behaviour, centring, full width and a light dim are set first. bindAction then
 * reads the fragment's cancelMode to choose the delete-account or logout wording and wires the
 * close and confirm buttons. cancelMode is the state shared with the fragment, and dismissAction
 * clears it.
 */
package com.welsalia.ldx.module.mine.accountsetting

import android.view.Gravity
import com.welsalia.ldx.R
import com.welsalia.ldx.databinding.DialogAccountSettingLayoutBinding
import com.welsalia.ldx.module.home.DismissDialogClickListener
import com.rainy.dialog.CommonBindDialog

/**
 * Passed to DialogBuilder.create as the dialog's configuration block, with the owning fragment
 * kept for its mode flag and view model.
 */
class DialogConfigAction(private val fragment: MyAccountSettingFragment) :
    (CommonBindDialog<DialogAccountSettingLayoutBinding>) -> Unit {
    override fun invoke(bindDialog: CommonBindDialog<DialogAccountSettingLayoutBinding>) {
        bindDialog.setLayoutId(R.layout.dialog_account_setting_layout)
        bindDialog.dismissAction = {
            // 弹窗关闭后恢复为退出模式
            fragment.cancelMode = false
        }
        bindDialog.setDialogCancelable(true)
        bindDialog.setTouchOutsideCancelable(true)
        bindDialog.setGravity(Gravity.CENTER)
        bindDialog.setFullWidth()
        bindDialog.setDimAmount(0.2f)
        // cancelMode is read only when the dialog binds, so it must already be set; for example
        // showAccountDialog(true) yields the deletion warning and the 注销 label.
        bindDialog.bindAction = { binding, dialog ->
            if (fragment.cancelMode) {
                binding.accountSettingContent.text = "是否确认注销该账号，注销后该账号所有信息将丢失"
                binding.dialogNotarize.text = "注销"
            } else {
                binding.accountSettingContent.text = "是否确认退出当前账号？"
                binding.dialogNotarize.text = "退出"
            }
            binding.dialogClose.setOnClickListener(DismissDialogClickListener(dialog, 1))

            binding.dialogNotarize.setOnClickListener(NotarizeClickListener(dialog, fragment, bindDialog))
        }
    }
}
