/*
 * Handles the dialog's confirm button: it dismisses the dialog and runs
 * AhzyCommonManager.logoutRemote as a task on the fragment's view model. On success it finishes
 * the page; on error it shows a try-later toast.
 */
package com.welsalia.ldx.module.mine.accountsetting

import android.app.Dialog
import android.view.View
import com.welsalia.common.AhzyCommonManager
import com.welsalia.ldx.databinding.DialogAccountSettingLayoutBinding
import com.rainy.dialog.CommonBindDialog
import toast.ToastHelper

class NotarizeClickListener(
    private val dialog: Dialog?,
    private val fragment: MyAccountSettingFragment,
    private val bindDialog: CommonBindDialog<DialogAccountSettingLayoutBinding>
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The dialog is already gone when the request runs, so a failure is reported only by the
        // toast.
        dialog?.dismiss()
        val task = fragment.viewModel.execute {
            AhzyCommonManager.logoutRemote()
        }
        task.onSuccess {
            fragment.finishPage()
        }
        task.onError {
            ToastHelper.show(bindDialog, "退出失败，请稍后再试")
        }
    }

}
