package com.rainy.dialog

import androidx.databinding.ViewDataBinding

object DialogBuilder {
    fun <B : ViewDataBinding> create(config: CommonBindDialog<B>.() -> Unit): CommonBindDialog<B> =
        CommonBindDialog<B>().apply(config)
}
