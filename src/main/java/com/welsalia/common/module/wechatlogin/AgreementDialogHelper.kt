/*
 * Shows the dialog_clock_user layout through DialogBuilder at a 0.8 width scale, marked not
 * cancelable. The cancel and agree actions are handed to AgreementDialogBinder.
 */
package com.welsalia.common.module.wechatlogin

import androidx.fragment.app.FragmentActivity
import com.rainy.dialog.DialogBuilder
import com.welsalia.common.R
import com.welsalia.common.databinding.DialogClockUserBinding

/** Asks to accept the user agreement and privacy policy before signing in. */
class AgreementDialogHelper {
    fun show(activity: FragmentActivity, cancel: () -> Unit, agree: () -> Unit) {
        DialogBuilder.create<DialogClockUserBinding> {
            setLayoutId(R.layout.dialog_clock_user)
            setWidthScale(0.8f)
            setDialogCancelable(false)
            bindAction = AgreementDialogBinder(this@AgreementDialogHelper, activity, cancel, agree)
        }.show(activity)
    }
}
