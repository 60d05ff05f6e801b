package com.hg.auto_permission.data.bean

import androidx.databinding.ObservableInt

/**
 * A permission item of the guide list. status: 0 not set, 1 being set, 2 set. The steps are
 * consumed as the flow runs them.
 */
class DetectionPermission(
    val iconY: Int,
    val iconN: Int,
    val title: String,
    steps: List<ASBase>?,
    val status: ObservableInt = ObservableInt(0)
) {
    val steps: MutableList<ASBase>? = steps?.toMutableList()
}
