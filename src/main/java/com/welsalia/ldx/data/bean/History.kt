package com.welsalia.ldx.data.bean

import androidx.databinding.ObservableBoolean

/** One row of a history list: the stored entry, and whether it is the chosen one. */
class History(
    val historyData: HistoryData?,
    val select: ObservableBoolean = ObservableBoolean(false),
)
