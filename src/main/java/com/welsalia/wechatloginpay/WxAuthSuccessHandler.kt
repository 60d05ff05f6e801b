/*
 * Turns the module's token and user-info responses into the common WxTokenBean and WxUserInfoBean
 * and reports them as a successful login. The String code argument is ignored. A conversion
 * failure is reported as a failure instead.
 */
package com.welsalia.wechatloginpay

import com.welsalia.common.data.bean.WxTokenBean
import com.welsalia.common.data.bean.WxUserInfoBean

class WxAuthSuccessHandler(
    private val callback: (Boolean, Pair<WxTokenBean, WxUserInfoBean>?, Int?, Throwable?) -> Unit
) : (Pair<com.welsalia.wechatloginpay.bean.WxTokenBean, com.welsalia.wechatloginpay.bean.WxUserInfoBean>, String) -> Unit {
    override fun invoke(
        pair: Pair<com.welsalia.wechatloginpay.bean.WxTokenBean, com.welsalia.wechatloginpay.bean.WxUserInfoBean>,
        code: String
    ) {
        try {
            val tokenResponse = pair.first
            val userResponse = pair.second
            // access_token, refresh_token, openid and scope must be non-null because of the !!
            // checks. The other fields are passed through as they are, nulls included.
            callback(
                true, Pair(
                    WxTokenBean(
                        tokenResponse.access_token!!,
                        tokenResponse.errcode,
                        tokenResponse.errmsg,
                        tokenResponse.expires_in,
                        tokenResponse.refresh_token!!,
                        tokenResponse.openid!!,
                        tokenResponse.scope!!,
                        tokenResponse.unionid

                    ), WxUserInfoBean(
                        userResponse.city,
                        userResponse.country,
                        userResponse.headimgurl,
                        userResponse.nickname,
                        userResponse.openid,
                        userResponse.privilege,
                        userResponse.province,
                        userResponse.sex,
                        userResponse.unionid
                    )
                ), null, null
            )
        } catch (e: Exception) {
            // For example, a null access_token throws NullPointerException, which is reported as
            // (false, null, 10000, that exception).
            callback(false, null, 10000, e)
        }
    }
}
