/*
 * Runs one Alipay purchase from start to finish. It creates an order on the backend, pulls
 * out_trade_no from the returned order string, and hands that string to the registered Alipay
 * plugin on the IO dispatcher. It then asks the backend whether the order was paid. A 424 on order
 * creation triggers one token refresh and one retry, and a 401 logs the user out and opens the
 * WeChat login screen. Results reach the caller only through callback as a success flag, error
 * code and message.
 */
package com.welsalia.common

import android.app.Activity
import android.app.Application
import com.welsalia.base.net.exception.RetrofitException
import auth.AuthTokenStore
import com.welsalia.common.data.bean.AlipayOrderResp
import com.welsalia.common.data.bean.PayOrderReq
import com.welsalia.common.data.bean.User
import device.DeviceIdHelper
import logging.Logger
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.welsalia.common.net.AhzyApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import java.util.regex.Pattern

internal class AlipayPayTask(
    private val user: User,
    private val price: Double,
    private val goodId: Long,
    private val app: Application,
    private val callback: (Boolean, Int?, String?) -> Unit,
    private val reducedSwitch: Boolean?,
    private val activity: Activity
) {

    // 启动支付宝支付
    suspend fun pay() {
        try {
            val ahzyApi = KoinJavaComponent.inject<AhzyApi>(AhzyApi::class.java).value
            // Builds a fresh request on each call, so the retry after a token refresh sends the
            // same channel, device, goods and packet fields.
            fun getPayReq(): PayOrderReq {
                val payOrderReq = PayOrderReq(
                    AhzyCommonManager.getUmengChannel(app),
                    DeviceIdHelper.getDeviceId(app),
                    goodId,
                    user.packetId,
                    price,
                    reducedSwitch = reducedSwitch
                )
                return payOrderReq
            }

            var aliPayResp: AlipayOrderResp?
            var e: Throwable? = null
            // The failure is kept rather than thrown here, so that the HTTP status can pick a
            // recovery path below.
            try {
                aliPayResp = ahzyApi.createAlipayOrder(getPayReq())
            } catch (ee: Throwable) {
                e = ee
                aliPayResp = null
            }

            if (e != null) {
                // 处理 HTTP 异常
                if (e is HttpException) {
                    when (e.code()) {
                        401 -> {
                            // 处理未授权响应码
                            // logout
                            val application = KoinJavaComponent.get<Application>(Application::class.java)
                            AhzyCommonManager.logout(application)
                            // 在支付界面跳回登录
                            WeChatLoginActivity.WeChatLoginLauncher.start(application)
                            throw e
                        }

                        // Recovery needs a stored token and a non-null refresh result, and then
                        // gets exactly one more order attempt. Every other outcome rethrows the
                        // original exception, and an exception from the retry itself goes straight
                        // to the outer catch.
                        424 -> {
                            // 处理 424 Failed Dependency 响应码
                            val application = KoinJavaComponent.get<Application>(Application::class.java)
                            val saToken = AuthTokenStore.getAuthTokenInfo(application)
                            if (saToken != null) {
                                val refreshToken = AhzyCommonManager.refreshToken(
                                    application,
                                    saToken.refresh_token
                                )
                                if (refreshToken != null) {
                                    aliPayResp = ahzyApi.createAlipayOrder(getPayReq())
                                    if (aliPayResp == null) {
                                        throw e
                                    }
                                } else {
                                    throw e
                                }
                            } else {
                                throw e
                            }
                        }

                        else -> {
                            // 处理其他 HTTP 错误码
                            throw e
                        }
                    }
                } else {
                    // 处理其他异常
                    throw e
                }

            }
            // Every path that leaves aliPayResp null has already thrown, so this assertion holds
            // and smart-casts the value for the uses below.
            aliPayResp!!

            // 从 url中匹配出out_trade_no
            val outTradeNo = aliPayResp.body

            // 编译正则表达式模式
            val pattern = Pattern.compile("out_trade_no%22%3A%22(.*?)%22%2C%22")

            // 创建一个 Matcher 对象，并进行匹配
            val matcher = pattern.matcher(outTradeNo)

            // 查找匹配项
            val outTradeNo2: String?
            if (matcher.find()) {
                // 提取匹配到的内容
                outTradeNo2 = matcher.group(1)
            } else {
                // This is caught by the outer handler, which reports code 10000 with this text.
                throw Exception("out_trade_no not find")
            }

            // 跳转到支付宝app链接
            val payResult = withContext(Dispatchers.IO) {
                val alipayPlugin = AhzyCommonManager.alipayPlugin
                val result = alipayPlugin?.pay(activity, aliPayResp.body)
                result ?: Pair(false, Pair(10001, "please register alipay plugin first!!!"))//有可能插件没加入
            }

            // Plugin failures pass the plugin's own code and message to callback, not the generic
            // 10000, and the order is never queried.
            if (!payResult.first) {
                val throwable = Throwable(payResult.second?.second)
                AhzyCommonManager.logError("alipay", throwable)
                callback(
                    false,
                    payResult.second?.first,
                    payResult.second?.second
                )
                return
            }

            // Waits briefly after the plugin returns before asking the backend for the order
            // state.
            delay(500)
            // 通过接口查询支付宝状态
            val res = ahzyApi.queryAlipayOrder(user.packetId.toString(), outTradeNo2!!)

            // An unpaid or unknown order is reported as code 10000 with no message.
            if (!res) {
                callback(false, 10000, null)
            } else {
                // Converts price to whole hundredths by truncation; for example, 12.5 becomes
                // 1250.
                AhzyCommonManager.uploadPayLtv((price * 100).toInt())
                AhzyCommonManager.logPay(outTradeNo2, goodId.toString(), "支付宝")
                AhzyCommonManager.refreshUser(app)
                callback(true, null, null)
            }
        } catch (e: Exception) {
            Logger.log("alipay error: $e")
            AhzyCommonManager.logError("alipay", e)
            // Backend errors wrapped as RetrofitException report the server's msg. Any other
            // Exception reports its own message, and both use code 10000.
            if (e is RetrofitException) {
                callback(
                    false,
                    10000,
                    e.commonResponse?.msg
                )
            } else {
                callback(
                    false,
                    10000,
                    e.message
                )
            }
        }

    }
}
