/*
 * Callback given to the WeChat plugin for sign-in. A failure or a missing token pair is reported
 * at once. Otherwise, in the Application's main scope, it signs in to the server with the channel,
 * device id, WeChat nickname and avatar, and stores the answer through AhzyCommonManager.onLogin.
 * It then posts UserLoginEvent and reports the user; errors from the server call come back with
 * code 10000.
 */
package com.welsalia.common

import android.app.Application
import com.welsalia.common.data.bean.LoginReq
import com.welsalia.common.data.bean.User
import com.welsalia.common.data.bean.WxTokenBean
import com.welsalia.common.data.bean.WxUserInfoBean
import com.welsalia.common.net.AhzyApi
import device.DeviceIdHelper
import event.UserLoginEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.koin.java.KoinJavaComponent

/**
 * Takes the WeChat sign-in answer, signs in to the maker's server with it (by union id, or by open
 * id when the app is bound to no open-platform account) and reports the user.
 */
class WxLoginListener(
    private val callback: (Boolean, User?, Int?, String?) -> Unit,
    private val app: Application
) : (Boolean, Pair<WxTokenBean, WxUserInfoBean>?, Int?, Throwable?) -> Unit {
    override fun invoke(ok: Boolean, wx: Pair<WxTokenBean, WxUserInfoBean>?, code: Int?, throwable: Throwable?) {
        // A true ok with a null pair also counts as a failure.
        if (!ok || wx == null) {
            AhzyCommonManager.logError("wechat login", throwable)
            callback(false, null, code, throwable?.message)
            return
        }
        (app as AhzyApplication).launch {
            try {
                val api = KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java)
                val (token, info) = wx
                // unionid is preferred; openid is used when WeChat returned no unionid.
                val resp = api.login(
                    LoginReq(AhzyCommonManager.getUmengChannel(app), DeviceIdHelper.getDeviceId(app), info.nickname, info.headimgurl),
                    token.unionid ?: token.openid
                )
                // The sign-in is stored before the event and the callback, so their receivers
                // already see the signed-in user.
                AhzyCommonManager.onLogin(app, resp)
                EventBus.getDefault().post(UserLoginEvent())
                callback(true, resp.user_info, null, null)
            } catch (e: Exception) {
                AhzyCommonManager.logError("login", e)
                callback(false, null, 10000, e.message)
            }
        }
    }
}
