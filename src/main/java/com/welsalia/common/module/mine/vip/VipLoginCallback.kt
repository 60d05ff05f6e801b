/*
 * Login callback used by the VIP page. After a successful sign-in it prices the good, shows
 * loading and starts WeChat or Alipay payment on the view model's scope. A single result callback
 * dismisses the loading and re-checks VIP on success.
 */
package com.welsalia.common.module.mine.vip

import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.AlipayPayTask
import com.welsalia.common.WePayCoroutine
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.PayChannel
import toast.ToastHelper

/** After signing in from the VIP page: pays for [goodInfo] with the chosen channel. */
class VipLoginCallback(
    private val fragment: AhzyVipFragment<*, *>,
    private val goodInfo: GoodInfo,
    private val discountsStatus: Boolean?
) : (Boolean) -> Unit {
    override fun invoke(loggedIn: Boolean) {
        // If sign-in was cancelled or failed, there is nothing to pay.
        if (!loggedIn) return
        val viewModel = fragment.viewModel
        val app = viewModel.app
        val user = AhzyCommonManager.getUser(app) ?: return
        val activity = fragment.requireActivity()
        // A null discount flag counts as off, so calculatePrice charges the real price.
        val price = AhzyVipViewModel.calculatePrice(goodInfo, discountsStatus ?: false)
        val callback: (Boolean, Int?, String?) -> Unit = { success, _, msg ->
            viewModel.dismissLoading()
            if (success) viewModel.reCheckVip() else ToastHelper.show(app, "支付未完成${msg?.let { "：$it" } ?: ""}")
        }
        viewModel.showLoading()
        AhzyCommonManager.beforePay()
        viewModel.launch {
            // Any channel other than ALIPAY, including none selected, goes to WeChat Pay.
            when (viewModel.payChannelLive.value) {
                PayChannel.ALIPAY -> AlipayPayTask(user, price, goodInfo.id, app, callback, discountsStatus, activity).pay()
                else -> WePayCoroutine.pay(app, goodInfo.id, user, price, discountsStatus, callback)
            }
        }
    }
}
