/*
 * Shared no-argument callback that does nothing when invoked.
 */
package com.welsalia.ldx.module.live_wallpaper

object NoOpAction2 : () -> Unit {
    override fun invoke(): Unit = Unit
}
