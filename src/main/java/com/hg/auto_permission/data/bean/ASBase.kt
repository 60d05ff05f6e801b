package com.hg.auto_permission.data.bean

import java.io.Serializable

/**
 * One settings screen of a permission item: how to open it, the guide text, and its steps.
 */
class ASBase : Serializable {
    var intent: ASIntentBean = ASIntentBean()
    var describe: String = ""
    var delay_time: Int = 0

    @JvmField
    var step: List<ASStepBean>? = null
}
