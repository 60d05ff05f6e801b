/*
 * Runs an Alipay payment as a suspend call: it creates an order through the injected API, pulls
 * the trade number from the returned order string, and passes that string to the registered Alipay
 * plugin on the IO dispatcher. On success it queries the order status, reports revenue and the
 * payment event, then calls back. Every outcome, thrown exceptions included, reaches the caller
 * only through the callback. The application must implement IAhzyParamsProvider, and refresh()
 * runs before each API request.
 */
package com.welsalia.common

import android.app.Activity
import android.app.Application
import com.welsalia.base.net.exception.RetrofitException
import com.welsalia.common.data.bean.OrderStatusWithOutTokenResp
import com.welsalia.common.data.bean.PayOrderReq
import com.welsalia.common.net.AhzyApi
import device.DeviceIdHelper
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import logging.Logger
import org.koin.java.KoinJavaComponent

/**
 * 协程支付宝支付实现
 */
object AlipayPayCoroutine {
    suspend fun pay(app: Application, price: Double, goodName: String, reducedSwitch: Boolean?, callback: (success: Boolean, orderStatus: OrderStatusWithOutTokenResp?, errorCode: Int?, errorMessage: String?) -> Unit, activity: Activity) {
        try {
            val ahzyApi = KoinJavaComponent.inject<AhzyApi>(AhzyApi::class.java).value
            val umengChannel = AhzyCommonManager.getUmengChannel(app)
            val deviceId = DeviceIdHelper.getDeviceId(app)
            (app as IAhzyParamsProvider).refresh()
            val alipayOrder = ahzyApi.createAlipayOrderNot(PayOrderReq(umengChannel, deviceId, null, null, price, goodName, "YOUR_APP_ID", reducedSwitch = reducedSwitch))
            val queryOrderString = alipayOrder.body
            // The body holds URL-encoded JSON, so the lazy group captures the text between
            // out_trade_no":" and the next ",". With no match, the thrown exception ends in the
            // callback with code 10000.
            val outTradeNo = Pattern.compile("out_trade_no%22%3A%22(.*?)%22%2C%22").matcher(queryOrderString).run {
                if (find())
                    this.group(1)
                else
                    throw Exception("out_trade_no not find")
            }
            // Without a registered plugin, the result is a failure with code 10001 instead of a
            // null.
            val payResult = withContext(Dispatchers.IO) {
                // 未注册支付宝插件时返回失败
                AhzyCommonManager.alipayPlugin?.pay(activity, alipayOrder.body) ?: (false to (10001 to "please register alipay plugin first!!!"))
            }
            if (payResult.first) {// 支付成功, 查询支付成功的结果
                delay(500)
                (app as IAhzyParamsProvider).refresh()
                // The !! holds because group(1) is always set once find() has matched.
                val orderStatus = ahzyApi.queryAlipayOrderNot("YOUR_APP_ID", outTradeNo!!)

                // Converts the price to an Int hundredth-unit value by truncation, so 12.5 gives
                // 1250.
                AhzyCommonManager.uploadPayLtv((price * 100).toInt())
                AhzyCommonManager.logPay(outTradeNo, goodName, "支付宝")// 支付成功，上报
                callback.invoke(true, orderStatus, null, null)
            } else {
                // The error pair may be null, and then the callback gets a null code and message.
                val errorResult = payResult.second
                AhzyCommonManager.logError("alipay", Throwable(errorResult?.second))
                callback.invoke(false, null, errorResult?.first, errorResult?.second)
            }
        } catch (e: Exception) {
            Logger.log("alipay error: ${e.message}")
            AhzyCommonManager.logError("alipay", e)
            // A RetrofitException passes the server's message from commonResponse, while other
            // exceptions pass their own message.
            if (e is RetrofitException)
                callback.invoke(false, null, 10000, e.commonResponse?.msg)
            else
                callback.invoke(false, null, 10000, e.message)
        }
    }
}
