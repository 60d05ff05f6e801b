package com.welsalia.ldx.data.bean

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble

/** One ring of the content server (its record's field names), with the states the list shows and stores. */
class RingData(
    val id: String?,
    val name: String?,
    val author: String?,
    val duration: Int?,
    val heat: ObservableDouble,
    val remark: String?,
    val url: String?,
    val imgurl: String?,
    val collectStatus: ObservableBoolean,
    val downloadStatus: ObservableBoolean,
    val ringStatus: ObservableBoolean,
)
