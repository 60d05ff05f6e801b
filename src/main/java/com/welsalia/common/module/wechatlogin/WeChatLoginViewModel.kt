/*
 * Login screen state: the allowed channels come from the bundle and are cut down to those whose
 * plugin is registered, and a LiveData flag tracks whether the agreement is ticked. A channel
 * click goes to onLoginClick, which either starts login or reports through onNotAgreed. WeChat
 * login goes through the WeChat plugin, while other channels hand a dismiss action to
 * onShowAgreement. The screen supplies the three callback fields, which stay null until it does.
 */
package com.welsalia.common.module.wechatlogin

import android.app.Application
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.R
import com.welsalia.common.WxLoginListener
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.base.AhzyViewModel
import org.koin.java.KoinJavaComponent

open class WeChatLoginViewModel(app: Application, bundle: Bundle) : AhzyViewModel(app) {

    companion object {
        /**
         * For tintPrimaryColor true, tints the image with the theme's colorPrimary, using index 0
         * of the one-attribute array and falling back to green if it is unset. For false, removes
         * the tint. Any exception is printed and the old tint stays.
         */
        @JvmStatic
        @BindingAdapter("tintPrimaryColor")
        fun setTintPrimaryColor(
            imageView: ImageView,
            tinted: Boolean,
        ) {
            if (tinted) {
                runCatching {
                    val typedArray =
                        imageView.context.obtainStyledAttributes(intArrayOf(R.attr.colorPrimary))
                    imageView.imageTintList =
                        ColorStateList.valueOf(typedArray.getColor(0, Color.GREEN))
                    typedArray.recycle()
                }.onFailure { it.printStackTrace() }
            } else {
                imageView.imageTintList = null
            }
        }
    }

    /**
     * Receives true when the blocked login was for WeChat.
     */
    var onNotAgreed: ((Boolean) -> Unit)? = null

    /**
     * The handler gets an action that hides the loading state.
     */
    var onShowAgreement: ((cancel: () -> Unit) -> Unit)? = null

    var onLoginResult: ((ok: Boolean, user: User?, errorCode: Int?, errorMsg: String?) -> Unit)? =
        null

    val agreeChecked = MutableLiveData(false)

    val text = MutableLiveData("")

    @DrawableRes
    val iconRes = MutableLiveData<Int>()

    val loginChannels: ArrayList<LoginChannel>

    /**
     * Throws if the bundle lacks login_channel_list or holds a name that is not a LoginChannel
     * constant. Bundle order is kept.
     */
    init {
        // keep only the channels whose login plugin is registered
        loginChannels = bundle.getStringArrayList("login_channel_list")!!
            .map { LoginChannel.valueOf(it) }.filterTo(ArrayList()) {
                // WeChat needs wechatPlugin; every other channel needs loginPlugin.
                when (it) {
                    LoginChannel.WECHAT -> AhzyCommonManager.wechatPlugin != null
                    else -> AhzyCommonManager.loginPlugin != null
                }
            }

    }

    /**
     * 开始登录请求
     * @param wechat 是否是微信登录请求
     */
    fun startLogin(wechat: Boolean) {
        AhzyCommonManager.pauseBgSplash()
        if (wechat) {
            showLoading()
            // Loading is hidden before the result is passed on, so it goes away however login
            // ends.
            val callback: (Boolean, User?, Int?, String?) -> Unit = { ok, user, errorCode, errorMsg ->
                dismissLoading()
                onLoginResult?.invoke(
                    ok,
                    user,
                    errorCode,
                    errorMsg
                )
            }
            val application = KoinJavaComponent.inject<Application>(Application::class.java).value
            // With no wechatPlugin the callback runs at once with code 10001, so onLoginResult
            // still fires.
            AhzyCommonManager.wechatPlugin?.loginWithWeChat(WxLoginListener(callback, application))
                ?: callback(
                    false,
                    null,
                    10001,
                    "please register wechat plugin first!!!"
                )
        } else {
            // Loading is hidden only when the agreement handler calls the action it is given.
            showLoading()
            onShowAgreement?.invoke { dismissLoading() }

        }
    }

    fun toggleAgreement(view: View) {
        // The flag starts as false, so the assertion holds unless null is stored.
        agreeChecked.value = !agreeChecked.value!!
    }

    fun onLoginClick(loginChannel: LoginChannel) {
        // A null value counts as not agreed.
        val agreed = agreeChecked.value == true
        val isWeChat = loginChannel == LoginChannel.WECHAT
        if (agreed) {
            startLogin(isWeChat)
        } else {
            onNotAgreed?.invoke(isWeChat)
        }
    }
}
