/*
 * Shows ring lists in a tabbed pager whose tabs come from the server. After binding the page, view
 * model and view lifecycle, it hands a setup lambda to the view model's loadTabData, which fills
 * tabTitles and passes the lambda on. The lambda installs a pager adapter that creates one
 * RingsListFragment per title and links the tab segment to the pager.
 */
package com.welsalia.ldx.module.rings_tab

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.welsalia.base.widget.itab.IQMUITabSegment
import com.welsalia.ldx.databinding.FragmentRingsTabBinding
import com.welsalia.ldx.module.base.MYBaseFragment
import com.welsalia.ldx.module.rings_tab.rings_list.RingsListFragment
import indicator.TabIndicatorDrawable
import org.koin.androidx.viewmodel.ext.android.viewModel

class RingsTabFragment : MYBaseFragment<FragmentRingsTabBinding, RingsTabViewModel>() {

    override val viewModel by viewModel<RingsTabViewModel>()


    override fun isLazyLoad(): Boolean = false


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        //填充view
        binding.page = this@RingsTabFragment
        binding.viewModel = viewModel
        // Using the view's lifecycle stops binding updates once the view is destroyed, even while
        // the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner

        topBar?.setTitle("")


        // getCount and getPageTitle read tabTitles, so the adapter is created only in this
        // deferred step after the titles are loaded.
        val layoutSetup: () -> Unit = {
            binding.viewPager.adapter =
                object : FragmentStatePagerAdapter(
                    childFragmentManager,
                    FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
                ) {

                    override fun getCount(): Int = viewModel.tabTitles.size

                    override fun getItem(position: Int): Fragment {
                        // getItem runs only when the adapter needs a new fragment for a page, so
                        // this ad call happens per page creation, not per tab switch.
                        showInterAd("ring_inter") {}
                        // Creating the fragment through the fragment factory matches how the
                        // manager recreates fragments. The tab index goes in "ring_tab_position",
                        // so the third tab's list gets 2.
                        return childFragmentManager.fragmentFactory.instantiate(
                            requireContext().classLoader, RingsListFragment::class.java.name
                        ).also {
                            it.arguments = Bundle().apply { putInt("ring_tab_position", position) }
                        }
                    }

                    override fun getPageTitle(position: Int): CharSequence = viewModel.tabTitles[position]

                    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
                        super.setPrimaryItem(container, position, `object`)
                    }
                }

            val drawable = TabIndicatorDrawable(context)
            binding.tabLayout.setNormalColor(Color.parseColor("#FFFFFFFF"))
            binding.tabLayout.setSelectedColor(Color.parseColor("#FFFFFFFF"))
            binding.tabLayout.setNormalDarkColor(Color.parseColor("#FFFFFFFF"))
            binding.tabLayout.setSelectedDarkColor(Color.parseColor("#FFFFFFFF"))
            binding.tabLayout.setIndicatorDrawable(drawable)
            binding.tabLayout.setScrollMode(IQMUITabSegment.ScrollMode.Scroll)
            binding.tabLayout.setupWithViewPager(binding.viewPager)
        }

        viewModel.loadTabData(layoutSetup)

    }


}
