/*
 * Styles the wallpaper tab strip. The tab count and each title come from the fragment's
 * `viewModel.tabTitles`. Titles are 14 sp white in both the normal and selected states, and the
 * indicator is a drawable 13 dp wide with no margin. Tabs get a 5 dp rounded shape, and
 * getBackground sets nothing.
 */
package com.welsalia.ldx.module.wallpapers_tab

import android.graphics.Color
import com.welsalia.ldx.R
import tab.TabAdapter
import tabstyle.TabIcon
import tabstyle.TabShape
import tabstyle.TabTitle

class TabIndicatorAdapter(
    private val fragment: WallpapersTabFragment
) : TabAdapter {
    override fun getCount(): Int {
        // Reads the same list as the pager adapter, so tab and page counts match.
        return fragment.viewModel.tabTitles.size
    }

    override fun getTitle(position: Int): TabTitle {
        val builder = TabTitle.Builder()
        builder.textSizeSp = 14
        builder.normalColor = Color.parseColor("#FFFFFFFF")
        builder.selectedColor = Color.parseColor("#FFFFFFFF")
        // The position must be inside tabTitles, or the list throws IndexOutOfBoundsException.
        builder.titleText = fragment.viewModel.tabTitles[position]
        return TabTitle(builder)
    }

    override fun getIcon(): TabIcon? {
        val builder = TabIcon.Builder()
        builder.indicatorDrawableRes = R.mipmap.bg_fenleixiaxiantiao
        builder.marginDp = 0
        builder.lineWidthDp = 13
        return TabIcon(builder)
    }

    override fun getShape(): TabShape? {
        val builder = TabShape.Builder()
        builder.roundRadiusDp = 5f
        return TabShape(builder)
    }

    override fun getBackground() {
    }
}
