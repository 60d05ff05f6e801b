/*
 * Turns a login failure's code and throwable into a failed result for the login callback, with a
 * null token and user pair.
 */
package com.welsalia.wechatloginpay

import com.welsalia.common.data.bean.WxTokenBean
import com.welsalia.common.data.bean.WxUserInfoBean

class WxAuthFailureHandler(
    private val callback: (Boolean, Pair<WxTokenBean, WxUserInfoBean>?, Int?, Throwable?) -> Unit
) : (Int, Throwable) -> Unit {
    override fun invoke(code: Int, throwable: Throwable) {
        callback(false, null, code, throwable)
    }
}
