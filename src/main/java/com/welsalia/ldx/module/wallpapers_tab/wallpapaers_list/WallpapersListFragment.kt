/*
 * Shows one wallpaper tab as a three-column grid and sends a tapped item to the details page.
 * During setup it takes this tab's category id from the parent tab fragment, then fetches the
 * first page. typeId has to be set before that load, because loadPage falls back to the hot list
 * while it is null.
 */
package com.welsalia.ldx.module.wallpapers_tab.wallpapaers_list

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.welsalia.base.arch.LoadType
import com.welsalia.base.arch.list.ListPageAdapter
import com.welsalia.base.arch.list.createPageAdapter
import com.welsalia.ldx.R
import com.welsalia.ldx.data.bean.ItemData
import com.welsalia.ldx.databinding.WallpapersFragmentListBinding
import com.welsalia.ldx.module.base.MYBaseListFragment
import com.welsalia.ldx.module.wallpapers_tab.WallpapersTabFragment
import com.welsalia.ldx.module.wallpapers_tab.wallpapaers_list.wallpaper_details.WallpaperDetailsFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * One page of the wallpapers tab ("wallpaper_tab_position"): a grid of wallpapers, paged in as it
 * is scrolled; a tap opens the wallpaper's details page. It loads when the pager first shows it.
 */
class WallpapersListFragment :
    MYBaseListFragment<WallpapersFragmentListBinding, WallpapersListViewModel, ItemData>() {

    override val viewModel: WallpapersListViewModel by viewModel { parametersOf(arguments) }

    override fun isLazyLoad(): Boolean = true

    override fun createPageAdapter(): ListPageAdapter = createPageAdapter(R.layout.item_wallpaper)

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        binding.page = this
        binding.viewModel = viewModel
        // Three columns, so a full page of PAGE_SIZE 9 fills three rows.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        // This is null when the parent is not a WallpapersTabFragment or has no id at tabPosition,
        // and the view model then loads the hot list.
        viewModel.typeId = (parentFragment as? WallpapersTabFragment)?.viewModel?.tabTypeIds?.getOrNull(viewModel.tabPosition)
        viewModel.load(LoadType.FETCH)
    }

    override fun onItemClick(itemView: View, view: View, item: ItemData, position: Int) {
        WallpaperDetailsFragment.start(this, item)
    }
}
