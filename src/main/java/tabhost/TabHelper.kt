/*
 * Builds text tab views for the home tab host and recolours them as the current tab changes. The
 * inner listener unmarks the old index, reads the new one from the host, marks it and then calls
 * the outer listener. With drawableSelected null or empty, marking only swaps the text colour.
 */
package tabhost

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TabHost
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.welsalia.base.widget.tab.StableFragmentTabHost
import com.welsalia.ldx.R

/**
 * The home tab bar: the tabs' indicator views (text, with an icon where [drawables] has one) and
 * the marking of the current tab. The page adds the tabs and sets [mInnerTabChangeListener] on the
 * host; [mOnTabChangeListener] hears each change after the marking.
 */
class TabHelper(
    val mTabHost: StableFragmentTabHost,
    val mFragmentManager: FragmentManager,
    private val context: Context
) {
    val drawables: List<Int>? = null
    val drawableSelected: List<Int>? = null
    val textResources: List<Int>? =
        listOf(R.string.tab_live_wallpaper, R.string.tab_rings, R.string.tab_wallpapers, R.string.tab_mine)
    var currentIndex = 0
    var mOnTabChangeListener: TabHost.OnTabChangeListener? = null

    /**
     * Example: moving from tab 0 to 2, tab 0 goes back to the normal colour, currentIndex becomes
     * 2, and tab 2 turns orange. Unmarking must come first, while currentIndex still holds the old
     * tab.
     */
    val mInnerTabChangeListener = TabHost.OnTabChangeListener { tabId ->
        mark(currentIndex, false)
        currentIndex = mTabHost.currentTab
        mark(currentIndex, true)
        mOnTabChangeListener?.onTabChanged(tabId)
    }

    private fun mark(index: Int, selected: Boolean) {
        if (drawableSelected.isNullOrEmpty()) setTextSelected(index, selected) else setSelected(index, selected)
    }

    fun createTabItemView(drawable: Int?, text: Int?): View = TextView(context).apply {
        gravity = Gravity.CENTER
        // 8 dp of top and bottom padding, e.g. 16 px at density 2.
        val pad = (8 * resources.displayMetrics.density).toInt()
        setPadding(0, pad, 0, pad)
        text?.let { setText(it) }
        drawable?.let { setCompoundDrawablesWithIntrinsicBounds(0, it, 0, 0) }
        setTextColor(ContextCompat.getColor(context, R.color.tab_text_normal))
    }

    /**
     * Null when the index has no child or the child isn't a TextView; callers then change nothing.
     */
    private fun tabView(index: Int) = mTabHost.tabWidget.getChildTabViewAt(index) as? TextView

    fun setTextSelected(index: Int, selected: Boolean) {
        val color = if (selected) R.color.accent_orange else R.color.tab_text_normal
        tabView(index)?.setTextColor(ContextCompat.getColor(context, color))
    }

    fun setSelected(index: Int, selected: Boolean) {
        // Without an icon for this index nothing changes, the text colour included.
        val icon = (if (selected) drawableSelected else drawables)?.getOrNull(index) ?: return
        tabView(index)?.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0)
        setTextSelected(index, selected)
    }
}
