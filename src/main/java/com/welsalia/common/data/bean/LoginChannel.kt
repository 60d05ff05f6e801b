package com.welsalia.common.data.bean

/**
 * Sign-in channels passed to CommonConfig.LoginHandler.login.
 */
enum class LoginChannel { WECHAT, QQ }
