package tablistener

import android.view.View
import tabhost.TabHelper

/**
 * Click on the tab at [index]: [listener] hears it while the shown tab is still the old one, then
 * the tab host switches to it.
 */
class TabClickListener(
    private val listener: OnTabClickListener,
    private val index: Int,
    private val helper: TabHelper
) : View.OnClickListener {

    interface OnTabClickListener {
        fun onTabClick(index: Int)
    }

    override fun onClick(v: View?) {
        listener.onTabClick(index)
        helper.mTabHost.currentTab = index
    }
}
