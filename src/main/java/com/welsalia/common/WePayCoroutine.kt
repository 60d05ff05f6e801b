/*
 * Creates a WeChat Pay order on the server, hands the signed parameters to the registered wechat
 * plugin and, once the plugin reports success, runs the order-status check to deliver the final
 * result. A 401 during order creation logs the user out and opens WeChat login, while a 424
 * refreshes the token and retries the order once. The caller learns every outcome only through the
 * callback: 10001 means no plugin is registered, and 10000 means an exception during order
 * creation or setup.
 */
package com.welsalia.common

import android.app.Application
import auth.AuthTokenStore
import com.welsalia.base.net.exception.RetrofitException
import com.welsalia.common.data.bean.PayOrderReq
import com.welsalia.common.data.bean.SignMap
import com.welsalia.common.data.bean.User
import com.welsalia.common.data.bean.WxPayBean
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.welsalia.common.net.AhzyApi
import device.DeviceIdHelper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import logging.Logger
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException

object WePayCoroutine {

    /**
     * 微信支付
     */
    suspend fun pay(
        app: Application,
        goodId: Long,
        user: User,
        price: Double,
        reducedSwitch: Boolean?,
        callback: (success: Boolean, errCode: Int?, msg: String?) -> Unit
    ) {
        try {
            val api = KoinJavaComponent.inject<AhzyApi>(AhzyApi::class.java).value
            val umengChannel = AhzyCommonManager.getUmengChannel(app)
            val deviceId = DeviceIdHelper.getDeviceId(app)
            val orderRequest = PayOrderReq(umengChannel, deviceId, goodId, user.packetId, price, reducedSwitch = reducedSwitch)
            // Only HTTP errors get special handling; any other throwable is rethrown to the outer
            // catch.
            val orderRequestResult = try {
                api.createWePayOrder(orderRequest)
            } catch (e: Throwable) {
                when (e) {
                    is HttpException -> {
                        if (e.code() == 401) {
                            val application = KoinJavaComponent.get<Application>(Application::class.java, null, null)
                            AhzyCommonManager.logout(application)
                            // After logging out and opening login, the 401 is still rethrown, so
                            // the caller receives a 10000 failure.
                            WeChatLoginActivity.WeChatLoginLauncher.start(application)
                            throw e
                        } else if (e.code() == 424) {
                            // token 过期时刷新后重新下单
                            val application = KoinJavaComponent.get<Application>(Application::class.java, null, null)
                            // If there is no stored auth info or the refresh returns null, the
                            // original 424 is rethrown instead of retrying.
                            val authInfo = AuthTokenStore.getAuthTokenInfo(application) ?: throw e
                            AhzyCommonManager.refreshToken(application, authInfo.refresh_token)
                                ?: throw  e
                            // The order is retried once; an exception from this retry is not
                            // handled here again and goes to the outer catch.
                            api.createWePayOrder(orderRequest)
                        } else {
                            throw e
                        }
                    }
                    else -> {
                        throw e
                    }
                }
            }

            val orderResponse: SignMap = orderRequestResult.signMap
            // outTradeNo may be null; the status check receives an empty string in that case.
            val outTradeNo: String? = orderRequestResult.outTradeNo
            // 调起支付，客户端回调
            val wechatPlugin = AhzyCommonManager.wechatPlugin
            if (wechatPlugin != null) {
                val wxPayBean = WxPayBean(
                    orderResponse.appid,
                    orderResponse.partnerid,
                    orderResponse.prepayid,
                    orderResponse.nonceStr,
                    orderResponse.timeStamp,
                    orderResponse.`package`,
                    orderResponse.sign
                )
                val onPayResult: (Boolean, Int?, Throwable?) -> Unit =
                    { success: Boolean, errCode: Int?, throwable: Throwable? ->
                        Logger.log("pay, success: $success, throwable: $throwable")
                        if (success) {
                            // The plugin reports its result through a plain callback, so the
                            // suspending status check runs in a new MainScope coroutine, and its
                            // query result is dropped when forwarding to the caller.
                            MainScope().launch {
                                OrderStatusCheckCoroutine.check(
                                    api,
                                    orderResponse,
                                    price,
                                    outTradeNo ?: "",
                                    goodId.toString(),
                                    { paySuccess, _, code, msg -> callback(paySuccess, code, msg) },
                                    errCode
                                )
                            }
                        } else {
                            AhzyCommonManager.logError("wepay", throwable)
                            // On plugin failure, the plugin's errCode and the throwable's message
                            // go straight to the caller, with no status query.
                            callback(false, errCode, throwable?.message)
                        }
                    }

                wechatPlugin.pay(wxPayBean, onPayResult)
            } else {
                callback(false, 10001, "please register wechat plugin first!!!")
            }
        } catch (e: Exception) {
            Logger.log("wepay error: $e")
            AhzyCommonManager.logError("wepay", e)
            // Prefers the server's message from a RetrofitException's common response and falls
            // back to the exception's own message.
            val message = (e as? RetrofitException)?.commonResponse?.msg
            callback(false, 10000, message ?: e.message)
        }
    }
}
