package com.rainy.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * [CommonDialog] whose layout is a data-binding layout; [bindAction] wires the binding when the
 * view is made.
 */
class CommonBindDialog<B : ViewDataBinding> : CommonDialog() {
    var bindAction: ((B, Dialog) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<B>(inflater, layoutRes, container, false)
        bindAction?.invoke(binding, requireDialog())
        return binding.root
    }
}
