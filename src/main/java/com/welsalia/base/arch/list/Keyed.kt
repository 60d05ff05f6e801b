package com.welsalia.base.arch.list

/** A list item with a stable identity: items with equal keys are the same item. */
interface Keyed<K> {
    val key: K
}
