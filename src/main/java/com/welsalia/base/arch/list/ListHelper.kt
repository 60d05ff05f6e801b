package com.welsalia.base.arch.list

import android.annotation.SuppressLint

object ListHelper {
    /** Items and contents are the same when the items are equal. */
    fun <T> getSimpleItemCallback(): ItemCallbackWithData<T> = object : ItemCallbackWithData<T>() {
        override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any) = oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any) = oldItem == newItem
    }
}
