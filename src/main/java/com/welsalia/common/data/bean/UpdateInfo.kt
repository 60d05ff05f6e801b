/*
 * Update answer; versionNum is compared with the installed versionCode.
 */
package com.welsalia.common.data.bean

class UpdateInfo {
    var versionNum: Int = 0
    var versionName: String? = null
    var content: String? = null
    var url: String? = null
}
