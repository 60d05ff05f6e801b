/*
 * Holds string keys for ad placements and ad trigger points, plus a key-to-address table for an
 * agreement page; nothing here runs logic.
 */
package com.welsalia.ldx.data.constant

object AdConstants {

    // 开屏
    const val AD_POSITION_SPLASH = "SPLASH_PLACEMENT_ID"

    // 原生广告
    const val AD_POSITION_NATIVE = "NATIVE_PLACEMENT_ID"

    // 插屏
    const val AD_POSITION_INTER = "INTER_PLACEMENT_ID"

    // 激励
    const val AD_POSITION_REWARD = "REWARD_PLACEMENT_ID"

    /**
     * These lowercase keys are separate values from the uppercase placement IDs above, so the two
     * sets cannot collide.
     */
    const val RING_REWARD = "ring_reward"

    const val RING_INTER = "ring_inter"

    // Tab插屏广告
    const val TAB_INTER = "tab_inter"

    const val LIVE_WALLPAPER_REWARD = "live_wallpaper_reward"

    const val LIVE_WALLPAPER_INTER = "live_wallpaper_inter"

    /**
     * All six keys map to the same address, so a lookup with any other key returns null.
     */
    val SERVICE_PROTOCOL = mapOf<String, String>(
        "xiaomi" to "http://agreement.example:8080/#/news/members_agreement/vivo/2690",
        "huawei" to "http://agreement.example:8080/#/news/members_agreement/vivo/2690",
        "vivo" to "http://agreement.example:8080/#/news/members_agreement/vivo/2690",
        "oppo" to "http://agreement.example:8080/#/news/members_agreement/vivo/2690",
        "qq" to "http://agreement.example:8080/#/news/members_agreement/vivo/2690",
        "test" to "http://agreement.example:8080/#/news/members_agreement/vivo/2690"
    )

}
