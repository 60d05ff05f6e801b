/*
 * Shows the VIP purchase page on top of the shared VIP fragment, supplying its views, item layout
 * and item binding id for the price list. Koin builds the view model with the fragment's
 * arguments. Once the activity exists, the view model is given this fragment and bound to the
 * layout with the fragment as page and lifecycle owner. setupGoodList spaces the goods in a grid
 * and sends item taps to GoodItemClickListener, which keeps one selection in the view model.
 */
package com.welsalia.ldx.module.mine.vip

import android.os.Bundle
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.BaseViewHolder
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.widget.GridSpacingItemDecoration
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.ldx.R
import com.welsalia.ldx.databinding.FragmentVipBinding
import helper.ActivityHelper
import com.qmuiteam.qmui.util.QMUIDisplayHelper as DisplayHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class VipFragment : AhzyVipFragment<FragmentVipBinding, VipViewModel>() {

    override val protocolView: TextView
        get() = binding.protocol
    override val reCheckVip: TextView
        get() = binding.reCheckVip
    override val priceRecyclerView: RecyclerView
        get() = binding.priceRecyclerView

    // data binding variable id of a good item
    override val goodItemVariableId: Int
        get() = 23

    // layout resource of a good item
    override val goodItemLayoutId: Int
        get() = R.layout.item_good

    override fun isLazyLoad(): Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ActivityHelper.setTransparencyBar(requireActivity())
        ActivityHelper.setupActivity(requireActivity())
        viewModel.setViewModelAction(this)
        binding.viewModel = viewModel
        binding.page = this
        // Without a lifecycle owner the binding would not refresh from LiveData values such as the
        // selected good.
        binding.lifecycleOwner = this
        topBar?.setTitle("")
    }


    /**
     * Koin passes the fragment's arguments to VipViewModel's Bundle constructor parameter, where
     * the discount flags are read.
     */
    override val viewModel by viewModel<VipViewModel> { parametersOf(arguments) }

    override fun setupGoodList() {
        priceRecyclerView ?: return
        // These are read once into locals, so the anonymous adapter below captures fixed values
        // instead of reading the fragment's properties again.
        val variableId = goodItemVariableId
        val layoutId = goodItemLayoutId
        // 25 dp is converted to pixels for the display's density (75 px at density 3.0) and used
        // as the spacing between goods.
        priceRecyclerView.addItemDecoration(GridSpacingItemDecoration(DisplayHelper.dp2px(requireContext(), 25)))
        val itemAdapter = object : CommonAdapter<GoodInfoWrap>(
            variableId,
            itemCallback = ListHelper.getSimpleItemCallback<GoodInfoWrap>(),
            itemListener = GoodItemClickListener(this),
            extraVariables = mapOf(7 to viewModel)
        ) {
            override val itemLayoutId: Int
                get() = layoutId

            override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
                super.onBindViewHolder(holder, position)
            }
        }
        priceRecyclerView.adapter = itemAdapter
    }
}
