/*
 * Fills in the agreement dialog: the text view gets a prompt with two tappable links to the user
 * agreement and privacy policy. Each of the two buttons dismisses the dialog and then runs the
 * cancel or agree action.
 */
package com.welsalia.common.module.wechatlogin

import android.app.Dialog
import android.text.method.LinkMovementMethod
import androidx.fragment.app.FragmentActivity
import com.welsalia.common.databinding.DialogClockUserBinding
import config.AppUrls
import util.LinkTextUtil

internal class AgreementDialogBinder(
    private val helper: AgreementDialogHelper,
    private val activity: FragmentActivity,
    private val cancel: () -> Unit,
    private val agree: () -> Unit
) : (DialogClockUserBinding, Dialog) -> Unit {
    override fun invoke(newAgreementBinding: DialogClockUserBinding, dialog: Dialog) {
        newAgreementBinding.run {
            // Without LinkMovementMethod the appended link spans would show but taps on them would
            // not be handled.
            tvUser.movementMethod = LinkMovementMethod.getInstance()
            // Resetting to empty first means a repeat bind rebuilds the prompt rather than
            // appending it twice.
            tvUser.text = ""
            tvUser.append("请阅读并同意")
            tvUser.append(
                LinkTextUtil.createLink(
                    activity,
                    null,
                    "《用户协议》",
                    AppUrls.userAgreementUrl
                )
            )
            tvUser.append("和")
            tvUser.append(
                LinkTextUtil.createLink(
                    activity,
                    null,
                    "《隐私政策》",
                    AppUrls.privacyPolicyUrl
                )
            )

            tvRefresh.setOnClickListener(DismissAndRunListener(dialog, cancel))
            tvAgree.setOnClickListener(DismissAndRunListener(dialog, agree))
        }
    }
}
