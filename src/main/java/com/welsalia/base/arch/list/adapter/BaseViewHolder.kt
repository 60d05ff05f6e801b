package com.welsalia.base.arch.list.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A row; [binding] is null for rows without one (the load-more footer). */
class BaseViewHolder<B : ViewDataBinding>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding: B?
        get() = DataBindingUtil.getBinding(itemView)
}
