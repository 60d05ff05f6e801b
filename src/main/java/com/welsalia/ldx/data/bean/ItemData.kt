package com.welsalia.ldx.data.bean

/** One resource (ring, wallpaper or call-show video); url is its media file, imgurl its picture. */
class ItemData {
    var id: String? = null
    var name: String? = null
    var author: String? = null
    var duration: Int? = null
    var remark: String? = null
    var url: String? = null
    var imgurl: String? = null
    var heat: Double? = null
}
