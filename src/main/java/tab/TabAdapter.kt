package tab

import tabstyle.TabIcon
import tabstyle.TabShape
import tabstyle.TabTitle

/** The tabs of a tab strip: how many, and the title of each; icon and shape are shared by all tabs. */
interface TabAdapter {
    fun getCount(): Int

    fun getTitle(position: Int): TabTitle

    fun getIcon(): TabIcon?

    fun getShape(): TabShape?

    fun getBackground()
}
