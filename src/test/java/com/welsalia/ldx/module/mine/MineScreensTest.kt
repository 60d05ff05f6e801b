/*
 * Drives the Mine tab's screens in real activities under Robolectric: the account card, the youth
 * switch, sign-in, VIP purchase, logout and feedback. They run against servers from
 * StartDriver.startServers, stopped after each test. Views are found by walking the whole view
 * tree and matching text, and sign-in goes either straight through WxLoginListener or through the
 * login activity. WeChat is played by installing its package with the signature the SDK expects,
 * then sending replies with the SDK's own MMessageActV2 from a context that reports that package
 * name. The entry activity is then launched with the intent that send produced. Server-side
 * effects are read from StandInServers.log and servers.maker.feedback.
 */
package com.welsalia.ldx.module.mine

import android.app.Activity
import android.content.ContextWrapper
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import auth.AuthTokenStore
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import com.welsalia.base.arch.ContainerActivity
import com.welsalia.common.AhzyApplication
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.WxLoginListener
import com.welsalia.common.data.bean.LoginResp
import com.welsalia.common.data.bean.User
import com.welsalia.common.data.bean.WxTokenBean
import com.welsalia.common.data.bean.WxUserInfoBean
import com.welsalia.common.module.mine.feedback.FeedbackFragment
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.welsalia.ldx.R
import com.welsalia.ldx.driver.StartDriver
import com.welsalia.ldx.module.mine.accountsetting.MyAccountSettingFragment
import com.welsalia.ldx.module.mine.login.MyLoginActivity
import com.welsalia.ldx.module.mine.vip.VipFragment
import com.welsalia.ldx.waitFor
import com.welsalia.ldx.wxapi.WXEntryActivity
import com.welsalia.ldx.wxapi.WXPayEntryActivity
import com.welsalia.wechatloginpay.WxApiHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import prefs.SpHelper
import standin.StandInServers

/** The Mine tab's screens against the maker's server stand-in, with WeChat's replies delivered as its app would. */
@RunWith(RobolectricTestRunner::class)
class MineScreensTest {
    private lateinit var servers: StandInServers
    /**
     * Cast so tests can call AhzyApplication members such as refresh().
     */
    private val app get() = RuntimeEnvironment.getApplication() as AhzyApplication

    @Before
    fun startServers() {
        servers = StartDriver.startServers(app)
    }

    @After
    fun stopServers() = servers.stop()

    /**
     * Depth-first list of a view and all its descendants, parent before children.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /**
     * first() throws if no TextView in the tree shows exactly that text.
     */
    private fun text(root: View, text: String) = all(root).first { (it as? TextView)?.text?.toString() == text }

    /**
     * Hosts the fragment in ContainerActivity with an empty argument Bundle and takes the activity
     * through setup(), so its views exist on return.
     */
    private fun page(fragment: Class<out androidx.fragment.app.Fragment>) =
        Robolectric.buildActivity(ContainerActivity::class.java, ContainerActivity.intent(app, fragment, Bundle())).setup().get()

    private fun signIn() {
        var ok: Boolean? = null
        val wx = WxTokenBean("at", 0, null, 7200, "rt", "openid", "snsapi_userinfo", "union") to
            WxUserInfoBean(null, null, null, "小明", "openid", null, null, 1, "union")
        // Calls the listener as a successful WeChat login with a token and a user-info pair. The
        // callback's first argument is captured, and only its arrival is awaited, not its value.
        WxLoginListener({ signedIn, _, _, _ -> ok = signedIn }, app)(true, wx, null, null)
        waitFor { ok != null }
    }

    /**
     * A fresh activity each call, so a second call reads state back from storage rather than from
     * the first fragment.
     */
    private fun mine() = page(MineFragment::class.java).supportFragmentManager.fragments.first() as MineFragment

    private fun shows(fragment: MineFragment, text: String) = all(fragment.requireView()).any { (it as? TextView)?.text?.toString() == text }

    @Test
    fun cardShowsLoginUntilSignedInThenTheUser() {
        val mine = mine()
        waitFor { shows(mine, "立即登录") }
        signIn()
        waitFor { shows(mine, "小明") }
    }

    @Test
    fun youthSwitchTogglesAndPersists() {
        val mine = mine()
        assertEquals(false, mine.viewModel.youthStatus.value)
        (mine.binding.ivSwitchYouth.parent as View).performClick()
        assertEquals(true, mine.viewModel.youthStatus.value)
        assertTrue(SpHelper.getBoolean(app, "sp_youth_status", false))
        // A new MineFragment reads true again, so the value survives through the preference saved
        // under "sp_youth_status".
        assertEquals(true, mine().viewModel.youthStatus.value)
    }

    private fun installWeChat() {
        // Reads the signature constant the SDK compares against, so the installed package passes
        // its check.
        val signature = ReflectionHelpers.getStaticField<String>(Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm"), "WX_APP_SIGNATURE")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm"; signatures = arrayOf(Signature(signature)) })
    }

    /** WeChat answers [resp] to the app's wxapi entry activity [entry]. */
    private fun weChatAnswers(resp: BaseResp, entry: Class<out Activity>) {
        val wechat = object : ContextWrapper(app) {
            // Reports WeChat's package name so the SDK treats the send as coming from that app.
            override fun getPackageName() = "com.tencent.mm"
        }
        MMessageActV2.send(wechat, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = entry.name
            content = "weixin://sendresp"
            // resp.toBundle writes the reply's fields; the token key is added alongside them.
            bundle = Bundle().also { resp.toBundle(it); it.putString("wx_token_key", "com.tencent.mm.openapi.token") }
        })
        // Drains started activities until one targets the entry class, discarding the others;
        // first() throws if the queue runs out first.
        val reply = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == entry.name }
        // Launching the entry activity with that intent is what hands the reply to the app's
        // handler.
        Robolectric.buildActivity(entry, reply).setup()
    }

    @Test
    fun mineCardOpensTheAppsSignInWhichAsksForTheAgreementThenSignsInWithTheCodeWeChatAnswers() {
        installWeChat()
        mine().requireView().findViewById<View>(R.id.llLogin).performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(MyLoginActivity::class.java.name, opened.component!!.className)
        // The login page is offered these two channels, in this order.
        assertEquals(listOf("WECHAT", "QQ"), opened.getStringArrayListExtra("login_channel_list"))
        val login = Robolectric.buildActivity(MyLoginActivity::class.java, opened).setup().get()

        login.findViewById<View>(R.id.btnLogin).performClick()
        // The login button first shows the agreement dialog instead of starting WeChat.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val agreement = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(all(agreement).any { (it as? TextView)?.text?.startsWith("请阅读并同意") == true })
        agreement.findViewById<View>(R.id.tvAgree).performClick()
        // peek leaves the WeChat request queued; weChatAnswers later skips past it while looking
        // for the entry activity's intent.
        waitFor { shadowOf(app).peekNextStartedActivity()?.component?.packageName == "com.tencent.mm" }
        weChatAnswers(SendAuth.Resp().apply { code = "c1" }, WXEntryActivity::class.java)
        waitFor { login.isFinishing }
        // The saved user's nickname is the one the servers return for auth code c1.
        assertEquals("微信用户c1", AhzyCommonManager.getUser(app)!!.nickName)
    }

    /** The VIP page with the good at [position] of the server's three selected. */
    private fun vipPageWithGood(position: Int) = page(VipFragment::class.java).also { activity ->
        val grid = activity.findViewById<RecyclerView>(R.id.priceRecyclerView)
        // Waits for all three goods; the position below indexes child views, which matches adapter
        // positions only while all three are on screen.
        waitFor { grid.childCount == 3 }
        grid.getChildAt(position).performClick()
    }

    @Test
    fun vipGoodsSelectOneAndPayingEndsUnpaid() {
        signIn()
        val activity = vipPageWithGood(1)
        val vip = activity.supportFragmentManager.fragments.first() as VipFragment
        assertEquals("年度会员", vip.viewModel.selectGoodLive.value!!.goodInfo.name)
        // Selecting index 1 clears the default, so exactly one good is marked.
        assertEquals(listOf(false, true, false), vip.viewModel.goodsLive.value!!.map { it.select.get() })

        // Picks the other payment option, then pays; the servers answer the order as unpaid.
        activity.findViewById<View>(R.id.llAlipay).performClick()
        activity.findViewById<View>(R.id.llPay).performClick()
        waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("支付未完成") == true }
        // The order log line names the chosen good and ends with its "unpaid" result.
        assertTrue(StandInServers.log.any { it.contains("年度会员") && it.endsWith("unpaid") })
        assertFalse(AhzyCommonManager.getUser(app)!!.mStatus)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun weChatPaidReplyWithoutSignInCountsOnlyWhenTheServerSaysPaid() {
        installWeChat()
        val activity = vipPageWithGood(2)
        activity.findViewById<View>(R.id.llWepay).performClick()
        // Captured before paying, so the wait below can tell when the pay flow installed its own
        // callback.
        val noPayYet = WxApiHolder.wxPayResultCallback
        activity.findViewById<View>(R.id.llPay).performClick()
        waitFor { WxApiHolder.wxPayResultCallback !== noPayYet }
        // WeChat reports success, yet the expected toast is still the unpaid one, because the
        // order status from the servers decides.
        weChatAnswers(PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK }, WXPayEntryActivity::class.java)
        waitFor(stepMs = 100) { ShadowToast.getTextOfLatestToast() == "支付未完成" }
        // The prepay request must have reached the servers before WeChat was asked to pay.
        assertTrue(StandInServers.log.any { it.contains("/prepay_id/") })
        val vip = activity.supportFragmentManager.fragments.first() as VipFragment
        assertEquals(false, vip.viewModel.vipLive.value)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun logoutFromTheAccountPageSignsOut() {
        signIn()
        val mine = mine()
        // Signed in before logout, so the card must later switch back to the login prompt.
        waitFor { shows(mine, "小明") }
        val activity = page(MyAccountSettingFragment::class.java)
        activity.findViewById<View>(R.id.btnLogout).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertEquals("是否确认退出当前账号？", dialog.findViewById<TextView>(R.id.accountSettingContent).text.toString())
        dialog.findViewById<View>(R.id.dialogNotarize).performClick()
        waitFor { activity.isFinishing }
        assertFalse(AhzyCommonManager.isLoggedIn(app))
        // The log must show the logout request with a 200 status.
        assertTrue(StandInServers.log.any { it.startsWith("maker DELETE /auth/token/logout") && it.endsWith("200") })
        waitFor { shows(mine, "立即登录") }
    }

    @Test
    fun logoutWithTheServerUnreachableSaysSoAndKeepsTheSignIn() {
        signIn()
        // Stopped before logout, so the logout request cannot reach them.
        servers.stop()
        val activity = page(MyAccountSettingFragment::class.java)
        activity.findViewById<View>(R.id.btnLogout).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().window!!.decorView.findViewById<View>(R.id.dialogNotarize).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "退出失败，请稍后再试" }
        assertFalse(activity.isFinishing)
        // A failed logout keeps the sign-in stored and the page open.
        assertTrue(AhzyCommonManager.isLoggedIn(app))
    }

    @Test
    fun logoutWithARefusedTokenSignsOutAndOpensLogin() {
        // Stores only an access token, "stale", without signing in through the servers; the test
        // expects the servers to refuse it.
        AuthTokenStore.saveAuthTokenInfo(app, LoginResp<User>().apply { access_token = "stale" })
        // Called after the stored token changes, before any page is built.
        app.refresh()
        val activity = page(MyAccountSettingFragment::class.java)
        // The cancel-account button leads to the same confirm dialog as logout.
        activity.findViewById<View>(R.id.btnCancelAccount).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().window!!.decorView.findViewById<View>(R.id.dialogNotarize).performClick()
        waitFor { activity.isFinishing }
        assertFalse(AhzyCommonManager.isLoggedIn(app))
        // A refused token ends in sign-out and opens WeChatLoginActivity.
        assertEquals(WeChatLoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun feedbackReachesTheServer() {
        val activity = page(FeedbackFragment::class.java)
        // Writes into the first EditText found in the page's tree.
        all(activity.window.decorView).filterIsInstance<EditText>().first().setText("铃声太少")
        text(activity.window.decorView, "提交").performClick()
        waitFor { servers.maker.feedback.isNotEmpty() }
        // Exactly one feedback entry must arrive, and it carries the typed text.
        assertTrue(servers.maker.feedback.single().toString().contains("铃声太少"))
    }
}
