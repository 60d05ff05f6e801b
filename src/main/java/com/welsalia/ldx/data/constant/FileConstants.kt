/*
 * Keys for stored values: discount status and file, youth mode status, call show path and file.
 */
package com.welsalia.ldx.data.constant

object FileConstants {

    // 优惠数据相关
    const val DISCOUNTS_STATUS = "discounts_status"
    const val DISCOUNTS_FILE = "discounts_file"

    // 青少年模式
    const val SP_YOUTH_STATUS="sp_youth_status"

    // 来电闪现
    const val CALL_SHOW_PATH = "call_show_path"
    const val CALL_SHOW_FILE = "call_show_file"
}
