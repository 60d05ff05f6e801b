package com.welsalia.common.data.bean

/**
 * audit: the app is under store review. operations: feature switches by name (ad placements such
 * as "splash_ad").
 */
class AdOptionInfo(
    var audit: Boolean = false,
    var operations: Map<String, Boolean> = emptyMap(),
)
