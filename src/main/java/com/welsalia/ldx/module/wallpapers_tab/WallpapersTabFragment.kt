/*
 * Builds the wallpaper section. When the view model's tabData callback fires, a ViewPager gets one
 * WallpapersListFragment per entry in tabTitles. The tab layout is then tied to that pager and
 * styled through TabIndicatorAdapter. Pager count, page titles and tab titles all read the same
 * list, so they stay in step. Until the callback runs, the pager has no adapter.
 */
package com.welsalia.ldx.module.wallpapers_tab

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.welsalia.ldx.databinding.FragmentWallpapersTabBinding
import com.welsalia.ldx.module.base.MYBaseFragment
import com.welsalia.ldx.module.wallpapers_tab.wallpapaers_list.WallpapersListFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class WallpapersTabFragment : MYBaseFragment<FragmentWallpapersTabBinding, WallpapersTabViewModel>() {

    private val mViewModel by viewModel<WallpapersTabViewModel>()

    override fun isLazyLoad(): Boolean {
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.page = this
        binding.viewModel = mViewModel
        binding.lifecycleOwner = viewLifecycleOwner

        topBar?.apply {
            setTitle("")
        }

        // The adapter is set only on success. The view model's error handler is empty, so after a
        // failed request the pager stays without an adapter.
        mViewModel.tabData {
            binding.viewPager.adapter = object : FragmentStatePagerAdapter(
                childFragmentManager,
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
            ) {
                override fun getCount(): Int {
                    return mViewModel.tabTitles.size
                }

                // The fragmentFactory lets a custom factory build the page. The position in the
                // arguments tells the list fragment which tab it serves; for example, position 0
                // is the hot list, whose tabTypeIds entry is null.
                override fun getItem(position: Int): Fragment {
                    // 每个分页创建一个壁纸列表，并传入其所在的 tab 位置
                    val fragment = childFragmentManager.fragmentFactory.instantiate(
                        requireContext().classLoader,
                        WallpapersListFragment::class.java.name
                    )
                    fragment.arguments = Bundle().apply {
                        putInt("wallpaper_tab_position", position)
                    }
                    return fragment
                }

                override fun getPageTitle(position: Int): CharSequence {
                    return mViewModel.tabTitles[position]
                }

                override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
                    super.setPrimaryItem(container, position, `object` as Fragment)
                }
            }

            binding.tabLayout.setupWithViewPager(binding.viewPager)
            // Passing this fragment lets the adapter read the same tabTitles the pager uses.
            binding.tabLayout.setTabAdapter(TabIndicatorAdapter(this))
        }
    }

    override val viewModel: WallpapersTabViewModel
        get() = mViewModel
}
