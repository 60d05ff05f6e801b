package com.welsalia.common

import androidx.fragment.app.Fragment
import com.welsalia.common.data.bean.LoginChannel

class CommonConfig {
    /** Opens the app's own sign-in instead of the framework's screen when set. */
    var loginHandler: LoginHandler? = null

    interface LoginHandler {
        fun login(fragment: Fragment, channels: List<LoginChannel>)
    }
}
