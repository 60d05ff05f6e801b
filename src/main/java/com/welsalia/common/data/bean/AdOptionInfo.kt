package com.welsalia.common.data.bean

/**
 * auditStatus: the app is under store review. operations: names of the switched-on features (ad
 * placements such as "splash_ad").
 */
class AdOptionInfo {
    var auditStatus: Boolean = false
    var operations: List<String> = emptyList()
}
