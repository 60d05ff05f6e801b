package com.welsalia.ldx.wxapi

import android.app.Activity
import android.os.Bundle
import com.welsalia.wechatloginpay.WxApiHolder

class WXPayEntryActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If no API is set, the intent is dropped and the activity then finishes.
        WxApiHolder.wxApi?.handleIntent(intent, WxApiHolder)
        finish()
    }
}
