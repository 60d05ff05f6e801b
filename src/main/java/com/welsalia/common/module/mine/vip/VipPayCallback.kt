package com.welsalia.common.module.mine.vip

import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.data.bean.OrderStatusWithOutTokenResp
import toast.ToastHelper

/**
 * The result of a payment made from the VIP page. Signed in, the server's VIP state decides; otherwise the
 * payment counts only when the order status that came back is paid (WeChat's SUCCESS, Alipay's TRADE_SUCCESS).
 */
class VipPayCallback(private val fragment: AhzyVipFragment<*, *>) :
    (Boolean, OrderStatusWithOutTokenResp?, Int?, String?) -> Unit {
    override fun invoke(success: Boolean, status: OrderStatusWithOutTokenResp?, errorCode: Int?, errorMsg: String?) {
        val viewModel = fragment.viewModel
        viewModel.dismissLoading()
        if (success && AhzyCommonManager.isLoggedIn(viewModel.app)) {
            viewModel.reCheckVip()
        } else if (success && status?.tradeState in PAID_STATES) {
            ToastHelper.show(fragment, "支付成功")
            viewModel.vipLive.value = true
        } else {
            ToastHelper.show(fragment, "支付未完成${errorMsg?.let { "：$it" } ?: ""}")
        }
    }

    private companion object {
        val PAID_STATES = setOf("SUCCESS", "TRADE_SUCCESS")
    }
}
