package com.welsalia.ldx.module.live_wallpaper

import androidx.databinding.ViewDataBinding
import com.welsalia.base.arch.list.ItemCallbackWithData
import com.welsalia.base.arch.list.adapter.BaseViewHolder
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.ldx.BR
import com.welsalia.ldx.R
import com.welsalia.ldx.data.bean.LiveWallpaperData
import com.welsalia.ldx.databinding.ItemViewpager2LiveWallpaperDetailsBinding
import listener.ListItemListener

/**
 * Pages of the pager: each binds its item (viewModel), the page's view model ([binding]) and the
 * buttons' click listener, and registers its video view; the shown page starts its video.
 */
class LiveWallpaperAdapter(
    private val fragment: LiveWallpaperFragment,
    diffCallback: ItemCallbackWithData<LiveWallpaperData>,
    binding: Map<Int, Any>,
    itemClickListener: ListItemListener<LiveWallpaperData>
) : CommonAdapter<LiveWallpaperData>(
    BR.viewModel,
    R.layout.item_viewpager2_live_wallpaper_details,
    listenerVariableId = BR.onItemClickListener,
    itemCallback = diffCallback,
    itemListener = itemClickListener,
    extraVariables = binding
) {
    override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        val itemBinding = holder.binding as ItemViewpager2LiveWallpaperDetailsBinding
        itemBinding.lifecycleOwner = fragment.viewLifecycleOwner
        // A video that cannot be played leaves the page still.
        itemBinding.videoView.setOnErrorListener { _, _, _ -> true }
        fragment.viewModel.videoViews.put(position, itemBinding.videoView)
        if (position == fragment.binding.viewPager2.currentItem && fragment.viewModel.videoView == null) {
            PageChangeListener(fragment).onPageSelected(position)
        }
    }
}
