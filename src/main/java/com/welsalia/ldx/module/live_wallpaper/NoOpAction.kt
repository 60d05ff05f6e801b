/*
 * Another stateless do-nothing callback, with the same behaviour as EmptyAction.
 */
package com.welsalia.ldx.module.live_wallpaper

/**
 * 空操作
 */
object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
