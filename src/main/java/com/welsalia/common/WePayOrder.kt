/*
 * Runs a WeChat payment. It asks the maker's server for an order with the channel, device id,
 * price and good name, then hands the signed parameters to the registered WeChat plugin. After a
 * successful payment it checks the order status on the server before reporting. The callback can
 * therefore fire from this function's error paths, from the plugin's failure branch, or from the
 * status check in a new MainScope.
 */
package com.welsalia.common

import android.app.Application
import com.welsalia.base.net.exception.RetrofitException
import com.welsalia.common.data.bean.OrderStatusWithOutTokenResp
import com.welsalia.common.data.bean.PayOrderReq
import com.welsalia.common.data.bean.WxPayBean
import com.welsalia.common.net.AhzyApi
import device.DeviceIdHelper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import logging.Logger
import org.koin.java.KoinJavaComponent

/**
 * Every outcome goes through callback: 10001 when no wechatPlugin is registered, 10000 when the
 * order request throws, otherwise the payment result's own code.
 */
suspend fun Application.wePayOrder(
    price: Double,
    goodName: String,
    reducedSwitch: Boolean?,
    callback: (Boolean, OrderStatusWithOutTokenResp?, code: Int?, message: String?) -> Unit
) {
    try {
        // Resolved from Koin here, so the Application must have started Koin.
        val ahzyApi = KoinJavaComponent.inject<AhzyApi>(AhzyApi::class.java).value
        val umengChannel = AhzyCommonManager.getUmengChannel(this)
        val deviceId = DeviceIdHelper.getDeviceId(this)
        (this as IAhzyParamsProvider).getAppKey()
        // goodId and packetId are sent as null, so price and goodName describe the purchase.
        val resp = ahzyApi.createWePayOrderNot(
            PayOrderReq(
                umengChannel, deviceId, null, null, price, goodName, "YOUR_PAY_APP_KEY",
                reducedSwitch = reducedSwitch
            )
        )
        val signMap = resp.signMap
        val outTradeNo = resp.outTradeNo
        // When wechatPlugin is null, the elvis branch below reports 10001.
        AhzyCommonManager.wechatPlugin?.run {
            pay(
                WxPayBean(
                    appId = signMap.appid,
                    partnerId = signMap.partnerid,
                    prepayId = signMap.prepayid,
                    nonceStr = signMap.nonceStr,
                    timeStamp = signMap.timeStamp,
                    packageValue = signMap.`package`,
                    sign = signMap.sign,
                )
            ) { success, errCode, throwable ->
                Logger.log("pay, success: $success, throwable: $throwable")
                if (success) {
                    // The pay result arrives in a callback outside this coroutine, so the status
                    // check runs in a new main-thread scope.
                    MainScope().launch {
                        // A missing outTradeNo goes to the check as an empty string, and the
                        // payment's errCode is passed along with it.
                        OrderStatusCheckCoroutine.check(
                            ahzyApi,
                            signMap,
                            price,
                            outTradeNo ?: "",
                            goodName,
                            callback,
                            errCode
                        )
                    }
                } else {
                    AhzyCommonManager.logError("wepay", throwable)
                    // On a failed payment the plugin's code and the throwable's message go to the
                    // caller, and the order status is not checked.
                    callback(false, null, errCode, throwable?.message)
                }
            }
        } ?: callback.invoke(false, null, 10001, "please register wechat plugin first!!!")
    } catch (e: Exception) {
        // Failures while requesting the order or handing it to the plugin end here, reported with
        // code 10000.
        Logger.log("wepay error: $e")
        AhzyCommonManager.logError("wepay", e)
        // A RetrofitException carries the server message in commonResponse, which may be null;
        // other exceptions use their own message.
        when (e) {
            is RetrofitException -> callback.invoke(false, null, 10000, e.commonResponse?.msg)
            else -> callback.invoke(false, null, 10000, e.message)
        }
    }
}
