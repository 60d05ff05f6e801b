/*
 * Checks that WxAuthSuccessHandler reports success and hands back the token's openid when it is
 * called with a token lacking a unionid, an empty user info bean and an empty string.
 */
package com.welsalia.wechatloginpay

import com.welsalia.wechatloginpay.bean.WxTokenBean
import com.welsalia.wechatloginpay.bean.WxUserInfoBean
import org.junit.Assert.assertEquals
import org.junit.Test

class WxAuthSuccessHandlerTest {
    @Test
    fun aTokenWithoutUnionIdIsStillASignIn() {
        val token = WxTokenBean().apply { access_token = "a"; refresh_token = "r"; openid = "o1"; scope = "snsapi_userinfo" }
        var answer: Pair<Boolean, String?>? = null
        WxAuthSuccessHandler { ok, wx, _, _ -> answer = ok to wx?.first?.openid }(token to WxUserInfoBean(), "")
        assertEquals(true to "o1", answer)
    }
}
