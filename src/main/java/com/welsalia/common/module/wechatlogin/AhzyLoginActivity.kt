package com.welsalia.common.module.wechatlogin

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.activity.result.ActivityResultRegistry
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.module.ResultLauncherLifecycleObserver
import config.AppUrls
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import toast.ToastHelper
import util.LinkTextUtil

/**
 * Sign-in screen base hosting [WeChatLoginViewModel]: the agreement text with its links in
 * [userView], the agreement dialog when signing in without agreeing, and RESULT_OK once signed in.
 * The intent's "login_channel_list" names the offered channels.
 */
abstract class AhzyLoginActivity<VB : ViewBinding> : BaseVMActivity<VB, WeChatLoginViewModel>() {
    override val viewModel by viewModel<WeChatLoginViewModel> { parametersOf(intent.extras) }

    abstract val userView: TextView

    private val agreementDialogHelper = AgreementDialogHelper()

    override fun setupViews(savedInstanceState: Bundle?) {
        userView.movementMethod = LinkMovementMethod.getInstance()
        userView.text = ""
        userView.append("我已阅读并同意")
        userView.append(LinkTextUtil.createLink(this, null, "《用户协议》", AppUrls.userAgreementUrl))
        userView.append("和")
        userView.append(LinkTextUtil.createLink(this, null, "《隐私政策》", AppUrls.privacyPolicyUrl))
        viewModel.onNotAgreed = { isWechat ->
            agreementDialogHelper.show(this, {}, AgreeLoginAction(this, isWechat))
        }
        viewModel.onLoginResult = { ok, _, _, errorMsg ->
            if (ok) {
                ToastHelper.show(this, "登录成功")
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                ToastHelper.show(this, errorMsg ?: "登录失败")
            }
        }
    }

    /** Starts the sign-in screen for a result and hands whether the user signed in to the callback. */
    class LoginResultLauncherLifecycleObserver(registry: ActivityResultRegistry) :
        ResultLauncherLifecycleObserver(registry, "ahzy_login") {
        fun launch(context: Context, channels: List<LoginChannel>?, callback: (Boolean) -> Unit) =
            launch(WeChatLoginActivity.intent(context, channels), callback)
    }

    companion object {
        /** Runs [callback] with true at once when signed in, else after the sign-in screen. */
        @JvmStatic
        fun startLogin(
            observer: LoginResultLauncherLifecycleObserver,
            context: Context,
            channels: List<LoginChannel>?,
            callback: (Boolean) -> Unit
        ) {
            if (AhzyCommonManager.isLoggedIn(context)) callback(true) else observer.launch(context, channels, callback)
        }
    }
}
