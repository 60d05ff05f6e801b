package com.welsalia.base.arch.list

import androidx.recyclerview.widget.DiffUtil

/** A diff callback that also hears when the adapter's list has been replaced. */
abstract class ItemCallbackWithData<T> : DiffUtil.ItemCallback<T>() {
    open fun onCurrentListChanged(previousList: List<T>, currentList: List<T>) {
    }
}
