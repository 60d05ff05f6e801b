package com.welsalia.ldx.data.bean

import java.io.Serializable

/** One resource (ring, wallpaper or call-show video); url is its media file, imgurl its picture. Serializable, so a page can take it as an extra. */
class ItemData : Serializable {
    var id: String? = null
    var name: String? = null
    var author: String? = null
    var duration: Int? = null
    var remark: String? = null
    var url: String? = null
    var imgurl: String? = null
    var heat: Double? = null
}
