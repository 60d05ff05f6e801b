package com.welsalia.wechatloginpay.bean

/** The pay request WeChat takes: the same fields as the app's order answer, so one class serves both names. */
typealias WxPayBean = com.welsalia.common.data.bean.WxPayBean
