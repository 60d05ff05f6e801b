/*
 * A do-nothing callback for places that need a function but should take no action.
 */
package com.welsalia.ldx.module.live_wallpaper

val ignoreRefusal: () -> Unit = {}
