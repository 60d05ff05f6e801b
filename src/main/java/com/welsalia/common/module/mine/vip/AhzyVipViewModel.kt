package com.welsalia.common.module.mine.vip

import android.app.Activity
import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import auth.AuthTokenStore
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.net.AhzyApi
import device.DeviceIdHelper
import org.koin.java.KoinJavaComponent
import toast.ToastHelper

/**
 * The VIP page: goods from the maker's server, the selected good, the pay channels whose plugin
 * is registered, and the VIP check after paying.
 */
open class AhzyVipViewModel(app: Application) : AhzyViewModel(app) {
    private val api: AhzyApi get() = KoinJavaComponent.get(AhzyApi::class.java)

    val goodsLive = MutableLiveData<List<GoodInfoWrap>>()
    val selectGoodLive = MutableLiveData<GoodInfoWrap>()
    val payChannelEnableList = ObservableArrayList<PayChannel>().apply {
        if (AhzyCommonManager.wechatPlugin != null) add(PayChannel.WEPAY)
        if (AhzyCommonManager.alipayPlugin != null) add(PayChannel.ALIPAY)
    }
    val payChannelLive = MutableLiveData(payChannelEnableList.firstOrNull())

    /** True once the user is VIP; the page then closes with RESULT_OK. */
    val vipLive = MutableLiveData(false)

    fun loadGoods() {
        execute {
            api.getGroupTestGoods("1", AhzyCommonManager.getUmengChannel(app), DeviceIdHelper.getDeviceId(app))
        }.onSuccess { goods ->
            val wraps = goods.map { GoodInfoWrap(it) }
            wraps.firstOrNull()?.select?.set(true)
            selectGoodLive.value = wraps.firstOrNull()
            goodsLive.value = wraps
        }.onError {
            ToastHelper.show(app, "商品加载失败")
        }
    }

    fun selectPayChannel(channel: PayChannel) {
        payChannelLive.value = channel
    }

    /** The page closes with RESULT_OK when the user turns VIP. */
    fun setViewModelAction(fragment: Fragment) {
        vipLive.observe(fragment) {
            if (it) {
                fragment.activity?.setResult(Activity.RESULT_OK)
                fragment.activity?.finish()
            }
        }
    }

    /** Asks the server whether the signed-in user is VIP now. */
    fun reCheckVip() {
        if (!AhzyCommonManager.isLoggedIn(app)) {
            ToastHelper.show(app, "请先登录")
            return
        }
        execute { api.getUserInfo() }.onSuccess { user ->
            AuthTokenStore.saveUser(app, user)
            AhzyCommonManager.userLive.value = user
            ToastHelper.show(app, if (user.mStatus) "会员已开通" else "未查询到会员信息")
            vipLive.value = user.mStatus
        }
    }

    companion object {
        /** The price to pay: the discount price while the discount is on and the good allows it. */
        @JvmStatic
        fun calculatePrice(goodInfo: GoodInfo, discountsStatus: Boolean): Double =
            if (discountsStatus && goodInfo.reducedSwitch == true) goodInfo.reducedPrice ?: goodInfo.realPrice else goodInfo.realPrice
    }
}
