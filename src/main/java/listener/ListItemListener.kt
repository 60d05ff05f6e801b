package listener

import android.view.View

/**
 * Taps on list rows: [onItemClick] for the row itself (the short form leaves out the item),
 * [onItemChildClick] for a view inside it.
 */
interface ListItemListener<T> {
    fun onItemClick(itemView: View, view: View, item: T, position: Int) {
        onItemClick(itemView, view)
    }

    fun onItemClick(itemView: View, view: View) {
    }

    fun onItemChildClick(itemView: View, view: View, item: T, position: Int) {
    }
}
