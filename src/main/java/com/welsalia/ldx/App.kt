package com.welsalia.ldx

import com.welsalia.common.AhzyApplication

class App : AhzyApplication() {
    override fun appModules() = listOf(appModule)
}
