package com.welsalia.common.module.mine.vip

import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.data.bean.OrderStatusWithOutTokenResp
import toast.ToastHelper

/** The result of a payment made from the VIP page. */
class VipPayCallback(private val fragment: AhzyVipFragment<*, *>) :
    (Boolean, OrderStatusWithOutTokenResp?, Int?, String?) -> Unit {
    override fun invoke(success: Boolean, status: OrderStatusWithOutTokenResp?, errorCode: Int?, errorMsg: String?) {
        val viewModel = fragment.viewModel
        viewModel.dismissLoading()
        if (!success) {
            ToastHelper.show(fragment, "支付未完成${errorMsg?.let { "：$it" } ?: ""}")
        } else if (AhzyCommonManager.isLoggedIn(viewModel.app)) {
            viewModel.reCheckVip()
        } else {
            ToastHelper.show(fragment, "支付成功")
            viewModel.vipLive.value = true
        }
    }
}
