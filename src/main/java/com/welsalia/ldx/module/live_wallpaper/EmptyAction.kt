/*
 * A shared do-nothing callback for places that require an action.
 */
package com.welsalia.ldx.module.live_wallpaper

/**
 * 空操作
 */
object EmptyAction : () -> Unit {
    override fun invoke() {}
}
