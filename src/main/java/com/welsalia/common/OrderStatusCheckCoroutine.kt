/*
 * Waits 500 ms, queries the status of the WeChat prepay order, records the LTV and a pay event,
 * then reports success with the query result. Any exception along the way is logged and reported
 * through the same callback as a failure, carrying the caller-supplied errCode and the exception's
 * message.
 */
package com.welsalia.common

import com.welsalia.common.data.bean.OrderStatusWithOutTokenResp
import com.welsalia.common.data.bean.SignMap
import com.welsalia.common.net.AhzyApi
import kotlinx.coroutines.delay
import logging.Logger

object OrderStatusCheckCoroutine {

    suspend fun check(
        api: AhzyApi,
        orderResponse: SignMap,
        price: Double,
        outTradeNo: String,
        goodName: String,
        callback: (success: Boolean, payResult: OrderStatusWithOutTokenResp?, errCode: Int?, errMsg: String?) -> Unit,
        errCode: Int?
    ) {
        try {
            // 延迟 500ms 获取支付结果
            delay(500)
            val result = api.queryWePayStatusNot(orderResponse.prepayid, AhzyCommonManager.PaySource.WECHAT.name)
            // Converts the price to hundredths by multiplying by 100 and truncating, so 6.5
            // becomes 650 and any fraction below a hundredth is dropped.
            val ltv = (price * 100).toInt()
            AhzyCommonManager.uploadPayLtv(ltv)
            //支付成功事件记录
            AhzyCommonManager.logPay(outTradeNo, goodName, "微信")
            // 支付结果结果回调
            callback(true, result, null, null)
        } catch (e: Exception) {
            Logger.log("order fail: $e")
            AhzyCommonManager.logError("wepay", e)
            // 支付结果回调
            callback(false, null, errCode, e.message)
        }
    }
}
