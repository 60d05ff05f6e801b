package com.welsalia.ldx

import com.welsalia.common.AhzyApplication
import com.welsalia.common.AhzyCommonManager
import com.welsalia.ldx.module.mine.login.MyLoginActivity

class App : AhzyApplication() {
    override fun appModules() = listOf(appModule)

    override fun onCreate() {
        super.onCreate()
        // the Mine card's sign-in opens the app's own screen
        AhzyCommonManager.config.loginHandler = MyLoginActivity.Handler
    }
}
