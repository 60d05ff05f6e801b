/*
 * Shared app values: download folder path, wallpaper type tags, a permission request code, history
 * type codes and a preference key.
 */
package com.welsalia.ldx.data.constant

import android.os.Environment

object CommonConstants {

    // 本地文件地址
    val systemDownloadDirectory = "${
        Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS
        ).absolutePath
    }/ahzy/"

    const val STATIC_WALLPAPER = "STATIC_WALLPAPER"

    const val DYNAMIC_WALLPAPER = "AUDIO"

    //权限相关
    const val REQUEST_PERMISSION_REQUEST_CODE = 1102

    // 收藏记录
    const val HISTORY_TYPE_COLLECT = 0
    const val HISTORY_TYPE_WALLPAPER = 1
    const val HISTORY_TYPE_RING = 2

    // 倒计时开始时间
    const val SP_VIP_COUNT_DOWN_START = "vip_count_down_start"
}
