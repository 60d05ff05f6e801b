/*
 * WX_APP_ID and WX_SECRET must be set before a sign-in reply arrives, because both go into the
 * token request. The exchange runs on a plain thread and posts its result to the main looper, so
 * the auth callbacks run on the main thread. The pay callback runs on the thread that delivers
 * onResp.
 */
package com.welsalia.wechatloginpay

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.alibaba.fastjson.JSON
import com.rainy.utils.AppContextHolder
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.welsalia.wechatloginpay.bean.WxTokenBean
import com.welsalia.wechatloginpay.bean.WxUserInfoBean
import okhttp3.OkHttpClient
import okhttp3.Request
import kotlin.concurrent.thread

/**
 * The registered WeChat API and the callbacks of the pay or sign-in in progress. WeChat's replies
 * (through the wxapi entry activities) end here: a pay reply goes to [wxPayResultCallback]; a
 * sign-in code is exchanged with WeChat's server (setting "wechat_base_url") for the token and the
 * user's info, which go to [authSuccess], or an error to [authFailure].
 */
object WxApiHolder : IWXAPIEventHandler {
    var wxApi: IWXAPI? = null
    var WX_APP_ID = ""
    var WX_SECRET = ""
    var wxPayResultCallback: ((Boolean, Int?, Throwable?) -> Unit)? = null
    var authSuccess: ((Pair<WxTokenBean, WxUserInfoBean>, String) -> Unit)? = null
    var authFailure: ((Int, Throwable) -> Unit)? = null

    private val client by lazy { OkHttpClient() }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp) {
        val ok = resp.errCode == BaseResp.ErrCode.ERR_OK
        // Built for every reply, but handed on only when the code is not ERR_OK; without errStr it
        // falls back to the error code.
        val error = Throwable(resp.errStr ?: "wechat error ${resp.errCode}")
        when (resp) {
            is PayResp -> wxPayResultCallback?.invoke(ok, resp.errCode, if (ok) null else error)
            is SendAuth.Resp -> if (ok) fetchUser(resp.code) else authFailure?.invoke(resp.errCode, error)
        }
    }

    private fun fetchUser(code: String) {
        val main = Handler(Looper.getMainLooper())
        // A stored "wechat_base_url" replaces WeChat's public server. It must end with a slash,
        // because the paths are appended directly.
        val base = AppContextHolder.context.getSharedPreferences("server_settings", Context.MODE_PRIVATE)
            .getString("wechat_base_url", null) ?: "https://api.weixin.qq.com/"
        thread {
            try {
                val token = JSON.parseObject(
                    get("${base}sns/oauth2/access_token?appid=$WX_APP_ID&secret=$WX_SECRET&code=$code&grant_type=authorization_code"),
                    WxTokenBean::class.java
                )
                // A failed token answer has no access_token. Throwing here skips the user-info
                // call and reports the failure through authFailure.
                val accessToken = token.access_token ?: throw Throwable("wechat token error ${token.errcode}: ${token.errmsg}")
                val user = JSON.parseObject(
                    get("${base}sns/userinfo?access_token=$accessToken&openid=${token.openid}"),
                    WxUserInfoBean::class.java
                )
                main.post { authSuccess?.invoke(token to user, code) }
            } catch (e: Throwable) {
                // Every failure in the exchange, whether from the network, parsing or the token
                // check, reports this same code.
                main.post { authFailure?.invoke(10000, e) }
            }
        }
    }

    /**
     * This is a blocking call, so it may only run off the main thread, as it does in fetchUser.
     */
    private fun get(url: String): String =
        client.newCall(Request.Builder().url(url).build()).execute().use { it.body()!!.string() }
}
