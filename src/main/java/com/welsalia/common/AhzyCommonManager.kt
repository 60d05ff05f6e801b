package com.welsalia.common

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import auth.AuthTokenStore
import com.welsalia.common.data.bean.LoginResp
import com.welsalia.common.data.bean.User
import com.welsalia.common.net.AhzyApi
import com.welsalia.common.plugin.IAlipayPlugin
import com.welsalia.common.plugin.IGravityEnginePlugin
import com.welsalia.topon.TopOnGlobalCallBack
import kotlinx.coroutines.launch
import logging.Logger
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import toast.ToastHelper
import wechat.WxApi

/**
 * The maker's framework state: the signed-in user and token, the pay and sign-in plugins, and the
 * ad, pay and error logs.
 */
object AhzyCommonManager {
    enum class PaySource { WECHAT, ALIPAY }

    /** The Alipay plugin. */
    var alipayPlugin: IAlipayPlugin? = null

    /** The WeChat plugin (pay and sign-in). */
    var wechatPlugin: WxApi? = null

    /** A sign-in plugin for the other channels; none is registered in this app. */
    var loginPlugin: Any? = null

    val config = CommonConfig()

    /** The signed-in user, or null. */
    val userLive = MutableLiveData<User>()

    private val api: AhzyApi get() = KoinJavaComponent.get(AhzyApi::class.java)

    private fun app() = KoinJavaComponent.get<Application>(Application::class.java) as AhzyApplication

    fun getUser(ctx: Context): User? = AuthTokenStore.getUser(ctx)

    fun isLoggedIn(ctx: Context) = AuthTokenStore.getAuthTokenInfo(ctx) != null

    fun getUmengChannel(ctx: Context): String =
        ctx.packageManager.getApplicationInfo(ctx.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("UMENG_CHANNEL") ?: "default"

    /** Stores a sign-in answer and tells the screens. */
    fun onLogin(app: Application, resp: LoginResp<User>) {
        AuthTokenStore.saveAuthTokenInfo(app, resp)
        AuthTokenStore.saveUser(app, resp.user_info)
        (app as IAhzyParamsProvider).refresh()
        userLive.postValue(resp.user_info)
    }

    fun logout(app: Application) {
        AuthTokenStore.clear(app)
        (app as IAhzyParamsProvider).refresh()
        userLive.postValue(null)
    }

    /** Signs out on the server, then here. */
    suspend fun logoutRemote() {
        api.logout()
        logout(app())
    }

    /** Answers the new token, or null when the refresh failed. */
    suspend fun refreshToken(app: Application, refreshToken: String): LoginResp<User>? = try {
        api.refreshToken(refreshToken).also {
            AuthTokenStore.saveAuthTokenInfo(app, it)
            (app as IAhzyParamsProvider).refresh()
        }
    } catch (e: Exception) {
        logError("refreshToken", e)
        null
    }

    fun refreshUser(app: Application) {
        (app as AhzyApplication).launch {
            try {
                val user = api.getUserInfo()
                AuthTokenStore.saveUser(app, user)
                userLive.value = user
            } catch (e: Exception) {
                logError("refreshUser", e)
                // The server no longer knows the token: signed out here too.
                if ((e as? HttpException)?.code() == 401) logout(app)
            }
        }
    }

    /** Paying or signing in leaves for another app: the return must not show the splash ad. */
    fun pauseBgSplash() {
        app().activityHolder.bgSplashPaused = true
    }

    fun beforePay() = pauseBgSplash()

    /**
     * Asks the server for a newer version and offers it. showLatest: say so when there is none.
     */
    suspend fun showUpdateDialog(activity: Activity, showLatest: Boolean) {
        val app = activity.application as AhzyApplication
        val info = try {
            api.getUpdateInfo(app.getAppKey(), getUmengChannel(app))
        } catch (e: Exception) {
            logError("update", e)
            return
        }
        if (activity.isFinishing) return
        if (info.versionNum > app.versionCode) {
            AlertDialog.Builder(activity)
                .setTitle("发现新版本 ${info.versionName ?: ""}")
                .setMessage(info.content)
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即更新") { _, _ ->
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(info.url)))
                }
                .show()
        } else if (showLatest) {
            ToastHelper.show(activity, "已是最新版本")
        }
    }

    fun onAdEvent(adType: TopOnGlobalCallBack.AdType, event: IGravityEnginePlugin.AdEvent) {
        Logger.log("adEvent $adType $event")
    }

    suspend fun uploadAdLtv(ecpm: Float) {
        Logger.log("ad ltv $ecpm")
    }

    suspend fun uploadEvent(name: String, params: Map<String, Any?>) {
        Logger.log("event $name $params")
    }

    fun uploadPayLtv(cents: Int) {
        Logger.log("pay ltv $cents")
    }

    fun logPay(outTradeNo: String, goodName: String, channel: String) {
        Logger.log("pay $channel $goodName $outTradeNo")
    }

    fun logError(tag: String, throwable: Throwable?) {
        Logger.log("$tag error: $throwable")
    }
}
