/*
 * Bridges the app's WeChat login and payment calls to the WeChat Open SDK through the shared
 * WxApiHolder. registerApp must run first: it stores the app id, secret and SDK api object there.
 * Until then, pay and loginWithWeChat find no api and report code 10002. Both methods copy the
 * request data into an SDK request and leave their callbacks in WxApiHolder. Results come back
 * later through those stored callbacks, not from this call.
 */
package com.welsalia.wechatloginpay

import android.content.Context
import android.content.IntentFilter
import com.welsalia.common.data.bean.WxPayBean
import com.welsalia.common.data.bean.WxTokenBean
import com.welsalia.common.data.bean.WxUserInfoBean
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import logging.Logger
import wechat.WxApi

/**
 *
 * 微信登录 微信支付 实现
 */
class WxApiManager(
) : WxApi {

    /**
     * Logs success and throwable, but not code, then passes all three values on unchanged.
     */
    class WxPayResultCallback(
        private val callback: ((Boolean, Int?, Throwable?) -> Unit)
    ) : (Boolean, Int?, Throwable?) -> Unit {

        override fun invoke(
            success: Boolean,
            code: Int?,
            throwable: Throwable?
        ) {
            Logger.log("wePay, success: $success, throwable: $throwable")
            callback(success, code, throwable)
        }
    }

    override fun pay(wxPayBean: WxPayBean, callback: (Boolean, Int?, Throwable?) -> Unit) {
        // Copies the common bean field by field into this module's own WxPayBean before the
        // request is built.
        val info = com.welsalia.wechatloginpay.bean.WxPayBean(
            wxPayBean.appId,
            wxPayBean.partnerId,
            wxPayBean.prepayId,
            wxPayBean.nonceStr,
            wxPayBean.timeStamp,
            wxPayBean.packageValue,
            wxPayBean.sign
        )
        val callback = WxPayResultCallback(callback)
        val wxApi = WxApiHolder.wxApi
        // A null api (registerApp not yet run) and a missing WeChat app both fail at once with
        // 10002, and nothing is stored or sent.
        if (wxApi == null || wxApi.isWXAppInstalled == false) {
            callback(false, 10002, Throwable("wx is not install"))
            return
        }

        // Stored before sendReq so the payment result can be delivered after this method returns;
        // a newer pay call replaces an earlier stored callback.
        WxApiHolder.wxPayResultCallback = callback
        Logger.log("发起微信支付")

        val req = PayReq().apply {
            appId = info.appId
            partnerId = info.partnerId
            prepayId = info.prepayId
            packageValue = info.packageValue
            nonceStr = info.nonceStr
            timeStamp = info.timeStamp
            sign = info.sign
        }
        WxApiHolder.wxApi?.sendReq(req)
    }

    override fun loginWithWeChat(callback: (Boolean, Pair<WxTokenBean, WxUserInfoBean>?, Int?, Throwable?) -> Unit) {
        // Adapts the four-argument callback into the separate success and failure forms that
        // WxApiHolder holds.
        val success: (Pair<com.welsalia.wechatloginpay.bean.WxTokenBean, com.welsalia.wechatloginpay.bean.WxUserInfoBean>, String) -> Unit =
            WxAuthSuccessHandler(callback)
        val failure: (Int, Throwable) -> Unit = WxAuthFailureHandler(callback)
        val wxApi = WxApiHolder.wxApi
        if (wxApi == null || wxApi.isWXAppInstalled == false) {
            failure(10002, Throwable("wx is not install"))
            return
        }

        val req = SendAuth.Req().apply {
            // Asks for user-info authorization; state is sent along with the request.
            scope = "snsapi_userinfo"
            state = "wechat_sdk_demo_test"
        }
        WxApiHolder.wxApi?.sendReq(req)

        // Unlike pay, the handlers are stored after sendReq is called.
        WxApiHolder.authSuccess = success
        WxApiHolder.authFailure = failure

    }

    fun registerApp(context: Context) {
        WxApiHolder.WX_SECRET = "YOUR_WECHAT_APP_SECRET"
        WxApiHolder.WX_APP_ID = "YOUR_WECHAT_APP_ID"
        // 将该app注册到微信
        WxApiHolder.wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)
        val registered = WxApiHolder.wxApi?.registerApp("YOUR_WECHAT_APP_ID")

        Logger.log("register app success:$registered")
        // Registered on the application context; each call registers another WxRefreshReceiver.
        context.applicationContext.registerReceiver(
            WxRefreshReceiver(),
            IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
        )
    }
}
