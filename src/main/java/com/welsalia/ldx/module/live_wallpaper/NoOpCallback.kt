/*
 * Singleton no-op callback, passed to PermissionHelper.request as a callback that does nothing.
 */
package com.welsalia.ldx.module.live_wallpaper

object NoOpCallback : () -> Unit {
    override fun invoke(): Unit = Unit
}
