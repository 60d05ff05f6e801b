package com.hg.auto_permission.data.bean

import java.io.Serializable

/**
 * The intent that opens one settings screen. uriData is "scheme&part", extra is "key&value".
 */
class ASIntentBean : Serializable {
    var uriData: String = ""
    var uriDataFull: String? = null
    var extra: String? = null
    var actionName: String? = null
    var componenPkg: String? = null
    var componenCls: String? = null
    var category: String? = null
}
