/*
 * A CommonAdapter built from zeros and nulls whose itemViewType is always 0.
 */
package com.welsalia.base.arch.list

import com.welsalia.base.arch.list.adapter.CommonAdapter

class ZeroListAdapter : CommonAdapter<Any>(0, 0, 0,0, null, null, null,null,null){
    override fun itemViewType(): Int {
        return 0
    }
}
