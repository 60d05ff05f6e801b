package com.welsalia.common.plugin

/**
 * The analytics engine's view of an ad's life.
 */
interface IGravityEnginePlugin {
    enum class AdEvent { Load, Show, Click, PlayStart, PlayEnd }
}
