package com.welsalia.ldx.wxapi

import android.app.Activity
import android.os.Bundle
import com.welsalia.wechatloginpay.WxApiHolder

class WXEntryActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If no API is set, the intent is ignored and the activity still finishes.
        WxApiHolder.wxApi?.handleIntent(intent, WxApiHolder)
        finish() // 处理完应当立即结束
    }
}
