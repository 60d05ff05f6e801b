/*
 * A CommonAdapter built from zeros and nulls whose itemViewType always throws
 * NullPointerException.
 */
package com.welsalia.base.arch.list

import com.welsalia.base.arch.list.adapter.CommonAdapter

class ThrowingPageAdapter : CommonAdapter<Any>(0, 0, 0,0, null, null, null,null,null){
    override fun itemViewType(): Int {
        throw NullPointerException()
    }
}
