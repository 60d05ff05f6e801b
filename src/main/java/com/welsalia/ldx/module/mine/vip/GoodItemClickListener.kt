/*
 * Keeps a single selected good in the VIP list. A tap clears the previous item's flag, stores the
 * tapped item in the view model's LiveData, then sets that item's flag.
 */
package com.welsalia.ldx.module.mine.vip

import android.view.View
import com.welsalia.common.data.bean.GoodInfoWrap
import listener.ListItemListener

class GoodItemClickListener(
    val fragment: VipFragment
) : ListItemListener<GoodInfoWrap> {
    override fun onItemClick(itemView: View, view: View, item: GoodInfoWrap, position: Int) {
        val selectLiveValue = fragment.viewModel.selectGoodLive.value
        // This is null before any selection. Tapping the already selected item clears its flag and
        // sets it again, so it stays selected.
        selectLiveValue?.select?.set(false)
        fragment.viewModel.selectGoodLive.value = item
        item.select.set(true)
    }
}
