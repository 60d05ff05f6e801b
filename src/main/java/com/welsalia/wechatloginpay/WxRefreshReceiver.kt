package com.welsalia.wechatloginpay

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** WeChat asks registered apps to register again after it was updated. */
class WxRefreshReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        WxApiHolder.wxApi?.registerApp(WxApiHolder.WX_APP_ID)
    }
}
