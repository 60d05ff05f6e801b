package com.welsalia.ldx.data.bean

/** The categories of one resource type. */
class TabData {
    var callShowTypes: List<CallShowType>? = null

    class CallShowType {
        var id: String? = null
        var name: String = ""
    }
}
