/*
 * Sets up the fragment's ViewPager2. It builds a LiveWallpaperAdapter bound to the fragment's view
 * model, fills it with wallpaperList and registers PageChangeListener. When the screen is opened
 * from history, it jumps to the saved page.
 */
package com.welsalia.ldx.module.live_wallpaper

import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.ldx.BR
import com.welsalia.ldx.data.bean.LiveWallpaperData

/**
 * ViewPager2 初始化动作
 * 设置 Adapter 和 ItemClickListener
 */
internal class InitViewPagerAction(
    private val fragment: LiveWallpaperFragment
) : () -> Unit {
    override fun invoke() {
        val binding = fragment.binding

        // 传给适配器的 ViewModel，键为绑定变量 id
        val vms = mapOf(BR.liveViewModel to fragment.viewModel)
        binding.viewPager2.adapter = LiveWallpaperAdapter(
            fragment = fragment,
            diffCallback = ListHelper.getSimpleItemCallback(),
            binding = vms,
            itemClickListener = WallpaperItemClickListener(fragment)
        )
        (binding.viewPager2.adapter as CommonAdapter<LiveWallpaperData>)
            .submitList(fragment.viewModel.wallpaperList)

        binding.viewPager2.registerOnPageChangeCallback(PageChangeListener(fragment))

        // 如果从历史记录跳转，设置到指定位置
        if (fragment.viewModel.fromHistory == true) {
            val position = fragment.viewModel.position
            position?.let {
                // Passing false skips the smooth scroll, so the pager lands directly on the saved
                // page.
                binding.viewPager2.setCurrentItem(it.toInt(), false)
            }
        }
    }

}
