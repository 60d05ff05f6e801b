package com.welsalia.common.module.mine

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.base.AhzyViewModel

open class AhzyMineViewModel(app: Application) : AhzyViewModel(app) {
    /** The signed-in user, null when signed out. */
    val oUser: MutableLiveData<User> = AhzyCommonManager.userLive

    init {
        oUser.value = AhzyCommonManager.getUser(app)
    }

    /** Reloads the user (VIP state) from the server. */
    fun refreshUser() {
        if (AhzyCommonManager.isLoggedIn(app)) AhzyCommonManager.refreshUser(app)
    }
}
