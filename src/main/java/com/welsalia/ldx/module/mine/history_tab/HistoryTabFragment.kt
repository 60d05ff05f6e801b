/*
 * Shows a two-tab pager of history lists whose tabs and heading depend on an integer history type.
 * The type comes from the fragment arguments, which are passed to the view model. On activity
 * creation the fragment picks the tab titles and the heading from that type. It then builds a
 * state pager adapter that gives each page the type and its tab position as arguments, and binds
 * the tab segment to the pager.
 */
package com.welsalia.ldx.module.mine.history_tab

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.welsalia.base.widget.itab.IQMUITabSegment
import com.welsalia.ldx.databinding.FragmentHistoryTabBinding
import com.welsalia.ldx.module.base.MYBaseFragment
import com.welsalia.ldx.module.mine.history_tab.history_list.HistoryListFragment
import indicator.TabIndicatorDrawable
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class HistoryTabFragment : MYBaseFragment<FragmentHistoryTabBinding, HistoryTabViewModel>() {
    // The fragment arguments carry the history type read by the view model
    override val viewModel: HistoryTabViewModel by viewModel { parametersOf(arguments) }

    /**
     * These defaults are replaced in onActivityCreated before the adapter first reads them.
     */
    private var tabTitles = mutableListOf<String>("壁纸", "铃声")

    override fun isTopBarRequired(): Boolean {
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Setting the lifecycle owner lets bound views follow LiveData such as the title, which is
        // assigned just below.
        binding.page = this
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        topBar?.setTitle("")

        // Type 0 and unknown values get the same titles, and every branch returns two titles, so
        // the pager always has two pages.
        tabTitles = when (viewModel.historyType) {
            0 -> {
                mutableListOf<String>("壁纸", "铃声")
            }
            1 -> {
                mutableListOf<String>("静态壁纸", "动态壁纸")
            }
            2 -> {
                mutableListOf<String>("壁纸铃声", "铃声")
            }
            else -> {
                mutableListOf<String>("壁纸", "铃声")
            }
        }

        // An unknown type sets no title, so the view model's default stays.
        when (viewModel.historyType) {
            0 -> {
                viewModel.title.value = "我的收藏"
            }
            1 -> {
                viewModel.title.value = "壁纸记录"
            }
            2 -> {
                viewModel.title.value = "铃声记录"
            }
        }

        // With a limit equal to the tab count, here 2, both list pages stay alive while the user
        // swipes.
        binding.viewPager.offscreenPageLimit = tabTitles.size

        binding.viewPager.adapter = object : FragmentStatePagerAdapter(childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            override fun getCount(): Int = tabTitles.size

            // For example, type 1 at position 0 gives a page with history_type 1 and
            // history_type_tow 0.
            override fun getItem(position: Int): Fragment {
                val dynamicClass = HistoryListFragment::class.java
                val argument = Bundle()
                argument.putInt("history_type", viewModel.historyType)
                argument.putInt("history_type_tow", position)
                return childFragmentManager.fragmentFactory.instantiate(
                    requireContext().classLoader,
                    dynamicClass.name
                ).also {
                    it.arguments = argument
                }
            }

            override fun getPageTitle(position: Int): CharSequence {
                return tabTitles[position]
            }

            override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
                super.setPrimaryItem(container, position, item)
            }
        }

        val indicatorDrawable = TabIndicatorDrawable(context)
        binding.tabLayout.setIndicatorDrawable(indicatorDrawable)

        // All four colours are the same opaque white, so tab text looks the same whether selected
        // or not, in light and dark modes.
        binding.tabLayout.setNormalColor(Color.parseColor("#FFFFFFFF"))
        binding.tabLayout.setSelectedColor(Color.parseColor("#FFFFFFFF"))
        binding.tabLayout.setNormalDarkColor(Color.parseColor("#FFFFFFFF"))
        binding.tabLayout.setSelectedDarkColor(Color.parseColor("#FFFFFFFF"))

        binding.tabLayout.setTabTextSize(14)

        binding.tabLayout.setScrollMode(IQMUITabSegment.ScrollMode.Fixed)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    /**
     * Public so that the data-bound layout, which gets this fragment as page, can close the
     * screen.
     */
    fun navigateBack() {
        finishPage()
    }
}
