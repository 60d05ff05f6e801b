package com.welsalia.ldx.data.bean

import androidx.databinding.ObservableBoolean

/** One row of the rings list: the ring, and whether it is the chosen one. */
class Ring(
    val ringData: RingData?,
    val select: ObservableBoolean = ObservableBoolean(false),
)
