// Stands in for VerticalTabLayout (q.rorbin:VerticalTabLayout, not served): a vertical strip of title tabs for a ViewPager.
package q.rorbin.verticaltablayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import tab.TabAdapter

/** One tab per title of the [TabAdapter]; a tap selects the pager's page, the pager's page marks its tab. */
class VerticalTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ScrollView(context, attrs) {
    private val tabs = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private var viewPager: ViewPager? = null
    private var adapter: TabAdapter? = null

    init {
        addView(tabs)
    }

    fun setupWithViewPager(viewPager: ViewPager) {
        this.viewPager = viewPager
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = select(position)
        })
        // Tabs come only from setTabAdapter, and they are not rebuilt when the pager adapter's
        // data changes; the library's own setupWithViewPager builds tabs from the pager adapter's
        // page titles and follows its changes.
        populate()
    }

    fun setTabAdapter(adapter: TabAdapter) {
        this.adapter = adapter
        populate()
    }

    private fun populate() {
        tabs.removeAllViews()
        val adapter = adapter ?: return
        val density = resources.displayMetrics.density
        for (i in 0 until adapter.getCount()) {
            tabs.addView(TextView(context).apply {
                text = adapter.getTitle(i).titleText
                textSize = adapter.getTitle(i).textSizeSp.toFloat()
                gravity = Gravity.CENTER
                setPadding(0, (12 * density).toInt(), 0, (12 * density).toInt())
                setOnClickListener { viewPager?.setCurrentItem(i, false) }
            }, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        }
        select(viewPager?.currentItem ?: 0)
    }

    private fun select(position: Int) {
        val adapter = adapter ?: return
        val density = resources.displayMetrics.density
        val icon = adapter.getIcon()
        for (i in 0 until tabs.childCount) {
            val tab = tabs.getChildAt(i) as TextView
            val title = adapter.getTitle(i)
            tab.isSelected = i == position
            tab.setTextColor(if (tab.isSelected) title.selectedColor else title.normalColor)
            val line = if (tab.isSelected && icon != null && icon.indicatorDrawableRes != 0) {
                ContextCompat.getDrawable(context, icon.indicatorDrawableRes)?.mutate()?.apply {
                    setBounds(0, 0, (icon.lineWidthDp * density).toInt(), intrinsicHeight.takeIf { it > 0 } ?: (3 * density).toInt())
                }
            } else {
                null
            }
            tab.compoundDrawablePadding = ((icon?.marginDp ?: 0) * density).toInt()
            tab.setCompoundDrawables(null, null, null, line)
        }
    }
}
