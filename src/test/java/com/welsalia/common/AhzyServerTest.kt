/*
 * Drives sign-in, membership goods, payment and token expiry against servers that StartDriver
 * starts before each test and stops after it. Results arrive on background threads, so each check
 * polls with waitFor. waitFor runs the main looper until the condition holds or ten seconds pass.
 * The first test depends on its order: the sign-in comes first and yields the user that the goods
 * load, the payment and the membership recheck all work with.
 */
package com.welsalia.common

import androidx.fragment.app.FragmentActivity
import auth.AuthTokenStore
import com.welsalia.common.data.bean.LoginResp
import com.welsalia.common.data.bean.User
import com.welsalia.common.data.bean.WxTokenBean
import com.welsalia.common.data.bean.WxUserInfoBean
import com.welsalia.common.module.mine.accountsetting.AccountSettingViewModel
import com.welsalia.common.module.mine.vip.AhzyVipViewModel
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.welsalia.common.net.AhzyApi
import com.welsalia.ldx.driver.StartDriver
import com.welsalia.ldx.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServers

/** The framework against the maker's server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AhzyServerTest {
    private lateinit var servers: StandInServers
    private val app get() = RuntimeEnvironment.getApplication() as AhzyApplication

    @Before
    fun startServers() {
        servers = StartDriver.startServers(app)
    }

    @After
    fun stopServers() = servers.stop()

    @Test
    fun vipGoodsLoadAndAnOrderStaysUnpaid() {
        var signedIn: Boolean? = null
        // What WeChat answers to the sign-in request.
        val wx = WxTokenBean("at", 0, null, 7200, "rt", "openid", "snsapi_userinfo", "union") to
            WxUserInfoBean(null, null, null, "小明", "openid", null, null, 1, "union")
        // The listener is called directly with success, the token and the user info, and its
        // callback reports whether sign-in went through.
        WxLoginListener({ ok, _, _, _ -> signedIn = ok }, app)(true, wx, null, null)
        waitFor { signedIn != null }
        assertTrue(signedIn!!)

        val vm = AhzyVipViewModel(app)
        vm.loadGoods()
        waitFor { vm.goodsLive.value != null }
        assertEquals(listOf("月度会员", "年度会员", "永久会员"), vm.goodsLive.value!!.map { it.goodInfo.name })
        // The good the view model preselected is the one paid for.
        val good = vm.selectGoodLive.value!!.goodInfo

        var paid: Boolean? = null
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val user = AhzyCommonManager.getUser(app)!!
        // runBlocking holds the test thread until pay returns, and the next assertion expects the
        // callback to have set paid to false by then.
        runBlocking {
            AlipayPayTask(user, good.realPrice, good.id, app, { ok, _, _ -> paid = ok }, false, activity).pay()
        }
        assertEquals(false, paid)
        // The servers' log must show this order left unpaid, matching the false result.
        assertTrue(StandInServers.log.any { it.contains("maker order") && it.endsWith("unpaid") })

        vm.reCheckVip()
        // Waits until a user is published and membership reads false; the stored user's mStatus
        // must then be false as well.
        waitFor { AhzyCommonManager.userLive.value != null && vm.vipLive.value == false }
        assertFalse(AhzyCommonManager.getUser(app)!!.mStatus)
    }

    @Test
    fun unauthorizedAnswerLogsOutAndOpensLogin() {
        // A stale token is stored and the app refreshed. The request made through the view model
        // then carries that token, and the answer is expected to log the user out and start the
        // sign-in activity.
        AuthTokenStore.saveAuthTokenInfo(app, LoginResp<User>().apply { access_token = "stale" })
        app.refresh()
        val vm = AccountSettingViewModel(app)
        vm.execute { KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java).getUserInfo() }
        waitFor { !AhzyCommonManager.isLoggedIn(app) }
        assertEquals(WeChatLoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
