package com.welsalia.base.arch.list

import com.welsalia.base.arch.list.adapter.CommonAdapter
import loadmore.LoadMoreListener

/**
 * The same fragment fills two constructor argument positions. The diff callback and the load-more
 * listener come from the caller.
 */
class ListPageAdapter(
    layoutId: Int,
    variableId: Int,
    params: Map<*, *>,
    fragment: BaseListFragment<*, *, *>,
    private val viewType: Int,
    diffCallback: ItemCallbackWithData<*>,
    loadMoreListener: LoadMoreListener
) : CommonAdapter<Any>(
    23,
    layoutId,
    variableId,
    256,
    diffCallback,
    fragment,
    fragment,
    loadMoreListener,
    params
) {
    /**
     * Every item in this adapter shares the single view type given at construction.
     */
    override fun itemViewType(): Int {
        return viewType
    }
}

/**
 * The page adapter of a list fragment with rows of [layoutId]: each row binds its item as
 * `viewModel` (variable 23) and taps on its views through `onItemClickListener` (variable 18).
 */
fun BaseListFragment<*, *, *>.createPageAdapter(layoutId: Int): ListPageAdapter =
    ListPageAdapter(layoutId, 18, emptyMap<Int, Any>(), this, 0, diffCallback) { viewModel.loadMore() }
