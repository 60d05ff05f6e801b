/*
 * Zero-argument action that ticks the agreement box in the view model and then starts login for
 * WeChat or another channel.
 */
package com.welsalia.common.module.wechatlogin

internal class AgreeLoginAction(
    private val activity: AhzyLoginActivity<*>,
    private val isWechat: Boolean
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.agreeChecked.value = true
        activity.viewModel.startLogin(isWechat)
    }
}
