package indicator

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable

/** The bar under the selected tab: a rounded white line, 3 dp high. */
class TabIndicatorDrawable(context: Context?) : GradientDrawable() {
    init {
        val density = context?.resources?.displayMetrics?.density ?: 1f
        setColor(Color.WHITE)
        cornerRadius = 2 * density
        setSize(-1, (3 * density).toInt())
    }
}
