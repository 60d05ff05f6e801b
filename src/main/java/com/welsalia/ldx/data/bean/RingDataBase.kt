package com.welsalia.ldx.data.bean

import org.litepal.crud.LitePalSupport

/** The stored row of a [RingData] (collected, downloaded or set as ringtone), keyed by ringId. */
class RingDataBase(
    var timestamp: Long,
    var ringId: String?,
    var name: String?,
    var author: String?,
    var duration: Int?,
    var heat: Double,
    var remark: String?,
    var url: String?,
    var imgurl: String?,
    var collectStatus: Boolean,
    var downloadStatus: Boolean,
    var ringStatus: Boolean,
) : LitePalSupport()
