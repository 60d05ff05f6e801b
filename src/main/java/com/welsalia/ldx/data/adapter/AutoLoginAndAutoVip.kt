package com.welsalia.ldx.data.adapter

import androidx.fragment.app.FragmentActivity
import com.welsalia.base.arch.ContainerActivity
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.welsalia.ldx.module.mine.vip.VipFragment

/**
 * Signs the user in if needed, then passes whether the user is VIP on: a VIP user goes straight to the callback
 * given with true. Otherwise [dialogCallback] gets false (the caller offers an ad or VIP), or, without it, the VIP
 * page opens and [onVipCallback] / [cancelAction] get whether the user turned VIP there.
 */
fun autoLoginAndAutoVip(
    activity: FragmentActivity,
    loginObserver: AhzyLoginActivity.LoginResultLauncherLifecycleObserver,
    vipObserver: AhzyVipFragment.VipResultLauncherLifecycleObserver,
    dialogCallback: ((Boolean) -> Unit)? = null,
    cancelAction: ((Boolean) -> Unit)? = null,
    onVipCallback: ((Boolean) -> Unit)? = null,
) {
    AhzyLoginActivity.startLogin(loginObserver, activity, null) { loggedIn ->
        if (!loggedIn) return@startLogin
        val afterVip = onVipCallback ?: cancelAction
        when {
            AhzyCommonManager.getUser(activity)?.mStatus == true -> (dialogCallback ?: afterVip)?.invoke(true)
            dialogCallback != null -> dialogCallback(false)
            else -> vipObserver.launch(ContainerActivity.intent(activity, VipFragment::class.java, null)) {
                afterVip?.invoke(it)
            }
        }
    }
}
