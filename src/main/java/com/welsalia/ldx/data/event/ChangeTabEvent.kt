package com.welsalia.ldx.data.event

/**
 * 改变Tab的事件
 */

data class ChangeTabEvent(val tabPosition: Int)
