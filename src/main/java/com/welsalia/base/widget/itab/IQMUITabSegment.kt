/*
 * Tab views are rebuilt from the pager's adapter when the pager, its adapter or the scroll mode
 * changes. They are restyled in place when a colour, the text size or the selected page changes.
 * The selected index is not stored: updateTabs and dispatchDraw both read the pager's current
 * item, so no tab appears before setupWithViewPager. The indicator is drawn by this view itself
 * after its children, along its bottom edge.
 */
package com.welsalia.base.widget.itab

import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

/**
 * A strip of tabs titled by a ViewPager's page titles: a tap selects the page, the selected tab
 * gets its own text colour (night-mode colours under a night theme) and the indicator under it.
 * In Fixed mode the tabs share the width; in Scroll mode they take their own width and scroll.
 */
class IQMUITabSegment @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {
    enum class ScrollMode { Scroll, Fixed }

    private val strip = LinearLayout(context)
    private var normalColor = Color.GRAY
    private var selectedColor = Color.BLACK
    private var normalDarkColor = Color.LTGRAY
    private var selectedDarkColor = Color.WHITE
    private var textSizeSp = 16
    private var indicator: Drawable? = null
    private var scrollMode = ScrollMode.Fixed
    private var viewPager: ViewPager? = null

    init {
        // Lets Fixed mode's weighted tabs stretch to the full width when their content is
        // narrower.
        isFillViewport = true
        isHorizontalScrollBarEnabled = false
        addView(strip, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun setNormalColor(color: Int) {
        normalColor = color
        updateTabs()
    }

    fun setSelectedColor(color: Int) {
        selectedColor = color
        updateTabs()
    }

    fun setNormalDarkColor(color: Int) {
        normalDarkColor = color
        updateTabs()
    }

    fun setSelectedDarkColor(color: Int) {
        selectedDarkColor = color
        updateTabs()
    }

    fun setTabTextSize(sp: Int) {
        textSizeSp = sp
        updateTabs()
    }

    fun setIndicatorDrawable(drawable: Drawable) {
        indicator = drawable
        invalidate()
    }

    fun setScrollMode(mode: ScrollMode) {
        scrollMode = mode
        buildTabs()
    }

    fun setupWithViewPager(pager: ViewPager) {
        viewPager = pager
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                updateTabs()
                // Centres the selected tab; e.g. with this view 400 wide and a tab at left 500
                // that is 100 wide, it scrolls to 500 - 150 = 350.
                strip.getChildAt(position)?.let { smoothScrollTo(it.left - (width - it.width) / 2, 0) }
            }
        })
        // A new adapter can change the page count and titles, so the tabs are rebuilt.
        pager.addOnAdapterChangeListener { _, _, _ -> buildTabs() }
        buildTabs()
    }

    private fun buildTabs() {
        strip.removeAllViews()
        val adapter = viewPager?.adapter ?: return
        // 12dp of side padding, in pixels.
        val padding = (12 * resources.displayMetrics.density).toInt()
        for (i in 0 until adapter.count) {
            val tab = TextView(context).apply {
                text = adapter.getPageTitle(i)
                gravity = Gravity.CENTER
                setPadding(padding, 0, padding, 0)
                // Captures i, so each tab selects its own page; the page listener then restyles
                // the tabs.
                setOnClickListener { viewPager?.currentItem = i }
            }
            strip.addView(
                tab, if (scrollMode == ScrollMode.Fixed) {
                    // Width 0 with weight 1 shares the strip's width equally among the tabs.
                    LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                } else {
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
            )
        }
        updateTabs()
    }

    private fun updateTabs() {
        // Read on each restyle, so a night-mode change shows the next time the tabs are restyled.
        val dark = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        val current = viewPager?.currentItem ?: 0
        for (i in 0 until strip.childCount) {
            (strip.getChildAt(i) as TextView).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp.toFloat())
                setTextColor(
                    when {
                        i == current && dark -> selectedDarkColor
                        i == current -> selectedColor
                        dark -> normalDarkColor
                        else -> normalColor
                    }
                )
            }
        }
        // Redraws so dispatchDraw moves the indicator to the selected tab.
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Draws nothing without a pager or when the index is past the tabs, e.g. before buildTabs
        // has run.
        val tab = strip.getChildAt(viewPager?.currentItem ?: return) ?: return
        val drawable = indicator ?: return
        // Drawables without an intrinsic height, such as a plain colour, are drawn 3dp tall.
        val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else (3 * resources.displayMetrics.density).toInt()
        // Spans the tab's width along this view's bottom edge.
        drawable.setBounds(tab.left, this.height - height, tab.right, this.height)
        drawable.draw(canvas)
    }
}
