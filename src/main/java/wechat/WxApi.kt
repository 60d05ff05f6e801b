package wechat

import com.welsalia.common.data.bean.WxPayBean
import com.welsalia.common.data.bean.WxTokenBean
import com.welsalia.common.data.bean.WxUserInfoBean

/**
 * The WeChat plugin: pay and sign-in through the WeChat app.
 */
interface WxApi {
    fun pay(wxPayBean: WxPayBean, callback: (Boolean, Int?, Throwable?) -> Unit)

    fun loginWithWeChat(callback: (Boolean, Pair<WxTokenBean, WxUserInfoBean>?, Int?, Throwable?) -> Unit)
}
