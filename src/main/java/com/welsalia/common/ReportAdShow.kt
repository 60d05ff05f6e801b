/*
 * Reports an ad shown as an AD_SHOW event carrying the ad type's name and its eCPM.
 */
package com.welsalia.common

import com.anythink.core.api.ATAdInfo
import com.welsalia.topon.TopOnGlobalCallBack

suspend fun reportAdShow(info: ATAdInfo, adType: TopOnGlobalCallBack.AdType) {
    AhzyCommonManager.uploadEvent("AD_SHOW", mapOf("type" to adType.name, "ecpm" to info.ecpm))
}
