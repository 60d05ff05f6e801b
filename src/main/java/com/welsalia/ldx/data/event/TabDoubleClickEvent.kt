package com.welsalia.ldx.data.event

/**
 * 双击 TabBar 事件
 */

data class TabDoubleClickEvent(val tabPosition: Int)
