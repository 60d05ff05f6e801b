package com.welsalia.common.data.bean

import androidx.databinding.ObservableBoolean

/**
 * Pairs a good with an observable selected flag, unselected by default, for list binding.
 */
class GoodInfoWrap(val goodInfo: GoodInfo, val select: ObservableBoolean = ObservableBoolean(false))
