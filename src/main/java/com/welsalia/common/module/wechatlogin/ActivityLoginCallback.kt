/*
 * Function object that forwards a login outcome (success flag, user, error code, message) to the
 * activity's view model onLoginResult handler, or drops it when none is set.
 */
package com.welsalia.common.module.wechatlogin

import com.welsalia.common.data.bean.User

internal class ActivityLoginCallback(
    private val activity: AhzyLoginActivity<*>
) : (Boolean, User?, Int?, String?) -> Unit {
    override fun invoke(
        ok: Boolean,
        user: User?,
        errorCode: Int?,
        errorMsg: String?
    ) {
        activity.viewModel.onLoginResult?.invoke(ok, user, errorCode, errorMsg)
    }
}
