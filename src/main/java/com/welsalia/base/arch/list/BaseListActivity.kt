/*
 * Base activity for a paged list screen: it finds a RecyclerView and an optional
 * SwipeRefreshLayout in the view binding, creates the subclass's ListPageAdapter on first use, and
 * connects scrolling, pull-to-refresh and the view model's load state. When a scroll settles at
 * the last row and the view model allows it, viewModel.loadMore() is called, and a swipe calls
 * refresh(). Each state from loadStateLive first resubmits the view model's items, unless it is
 * LOADING, and then goes through handlePageState. handlePageState routes by LoadType: FETCH goes
 * to the full-page state view, MORE to the adapter's load-more footer, REFRESH to the swipe
 * spinner (and to the state view when it ends EMPTY or NORMAL), and PRE to a rebind of the top
 * row.
 */
package com.welsalia.base.arch.list

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.welsalia.base.R
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.base.arch.LoadType
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.PageStateType
import com.welsalia.base.arch.list.loadmore.LoadMoreState
import com.welsalia.base.arch.list.loadmore.LoadMoreType
import listener.ListItemListener
import listener.ListStateListener

/**
 * The activity implements ListItemListener and ListStateListener so it receives item taps and
 * list-state callbacks, and VM must be a BaseListViewModel over the same item type T.
 */
abstract class BaseListActivity<VB : ViewBinding, VM : BaseListViewModel<T>, T> : BaseVMActivity<VB, VM>(),
    ListItemListener<T>, ListStateListener<T> {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * This is null when the layout has no R.id.refreshLayoutView, so every use goes through ?. and
     * a list without pull-to-refresh still works.
     */
    var refreshLayout: SwipeRefreshLayout? = null
    /**
     * It is assigned in setupViews, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mRecyclerView: RecyclerView

    /**
     * This is lazy so the abstract createPageAdapter runs at first access in setupViews rather
     * than during construction, when subclass properties are not yet initialised; every later read
     * returns the same adapter.
     */
    val adapterLazy: Lazy<ListPageAdapter> = lazy {
        createPageAdapter()
    }

    private val diffCallback = object : ItemCallbackWithData<T>() {
        override fun onCurrentListChanged(previousList: List<T>, currentList: List<T>) {
            super.onCurrentListChanged(previousList, currentList)
            viewModel.onListStateChanged(previousList, currentList)
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
            return if (oldItem is Keyed<*> && newItem is Keyed<*>) {
                oldItem.key == newItem.key
            } else {
                false
            }
        }

        override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
            // Keyed items are compared by key, anything else by equality
            if (oldItem is Keyed<*> && newItem is Keyed<*>) {
                return oldItem.key == newItem.key
            }
            return oldItem == newItem
        }
    }

    /**
     * This is empty by default, so taps do nothing unless a subclass overrides it to react to view
     * inside the row itemView.
     */
    override fun onItemClick(itemView: View, view: View) {

    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // Both views are looked up by id on the binding root, so any layout used with this class
        // must contain R.id.recyclerView.
        mRecyclerView = mViewBinding.root.findViewById(R.id.recyclerView)
        refreshLayout = mViewBinding.root.findViewById(R.id.refreshLayoutView)

        mRecyclerView.apply {
            // The scroll check below acts only when the layout manager is a LinearLayoutManager,
            // so replacing this manager turns paging off.
            layoutManager = LinearLayoutManager(this@BaseListActivity)
            // This is the first read of adapterLazy, which calls createPageAdapter here.
            adapter = adapterLazy.value
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Paging checks run only when scrolling settles and the view model allows another
                // page, so a fling is checked once when it stops rather than on every frame.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    val loadMoreType: LoadMoreType = LoadMoreType.MORE
                    if (
                        newState == RecyclerView.SCROLL_STATE_IDLE
                        && viewModel.canLoadMore()
                    ) {
                        val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager
                        if (layoutManager is LinearLayoutManager) {
                            if (loadMoreType == LoadMoreType.MORE) {
                                val visibleItemPosition = layoutManager.findLastVisibleItemPosition()
                                // The end counts as reached when the last visible position is at
                                // or beyond itemCount - 1: with 20 items, position 19 calls
                                // loadMore but 18 does not.
                                if (visibleItemPosition >= recyclerView.adapter!!.itemCount - 1) {
                                    viewModel.loadMore()
                                }
                            } else if (loadMoreType == LoadMoreType.PRE) {
                                val first = layoutManager.findFirstVisibleItemPosition()
                                if (first == 0) {
                                    viewModel.run {
                                        previousPageIndex = pageIndex
                                        previousSize = items.size
                                    }
                                    viewModel.load(LoadType.PRE)
                                }
                            }
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                }
            })
        }

        // refresh() is inherited, and the listener is only set when the layout provides a
        // SwipeRefreshLayout.
        refreshLayout?.apply {
            setOnRefreshListener {
                refresh()
            }
        }

        viewModel.apply {
            // The LiveData observer is bound to the activity, so it is active only while the
            // activity is at least started and is removed when it is destroyed.
            loadStateLive.observe(this@BaseListActivity) { pageState ->
                if (pageState != null && pageState.type != PageStateType.LOADING) {
                    // The view model's items are resubmitted on every state except LOADING, cast
                    // to Any because the adapter is a CommonAdapter<Any>, and this happens before
                    // handlePageState updates the footer or state view.
                    adapterLazy.value.submitList(items.map { it as Any })
                }
                // The explicit receiver keeps this call on the activity's handlePageState inside
                // the viewModel.apply scope.
                this@BaseListActivity.handlePageState(pageState)
            }
        }
    }

    /**
     * This supplies the adapter for the list and is called once, on the first access to
     * adapterLazy.
     */
    abstract fun createPageAdapter(): ListPageAdapter

    /**
     * The state is routed first by type and then by loadType, and a null state or an unlisted
     * combination does nothing; for example, ERROR with MORE only sets the footer to STATE_ERROR
     * and leaves the state view alone.
     */
    override fun handlePageState(pageState: PageState?) {
        if (pageState == null) {
            return
        }
        when (pageState.type) {
            // Only a FETCH shows the full-page loading view; a MORE load shows its progress in the
            // footer so the current rows stay visible.
            PageStateType.LOADING -> {
                when (pageState.loadType) {
                    LoadType.FETCH -> {
                        super.handlePageState(pageState)
                    }

                    LoadType.MORE -> {
                        adapterLazy.value.setLoadMoreState(LoadMoreState.STATE_LOADING)
                    }

                    LoadType.REFRESH -> {
                        refreshLayout?.isRefreshing = false
                    }

                    LoadType.PRE -> {
                        updatePageState(pageState)
                    }

                    else -> {

                    }
                }
            }

            // A failed MORE or REFRESH keeps the current list on screen, and only a FETCH error
            // reaches the full-page state view through super.
            PageStateType.ERROR -> {
                when (pageState.loadType) {
                    LoadType.FETCH -> {
                        super.handlePageState(pageState)
                    }

                    LoadType.MORE -> {
                        adapterLazy.value.setLoadMoreState(LoadMoreState.STATE_ERROR)
                    }

                    LoadType.REFRESH -> {
                        refreshLayout?.isRefreshing = false
                    }

                    LoadType.PRE -> {
                        updatePageState(pageState)
                    }

                    else -> {

                    }
                }
            }

            // An empty MORE result means there is no further page, so the footer shows STATE_END;
            // an empty REFRESH goes to the state view and stops the spinner.
            PageStateType.EMPTY -> {
                when (pageState.loadType) {
                    LoadType.FETCH -> {
                        super.handlePageState(pageState)
                    }

                    LoadType.REFRESH -> {
                        super.handlePageState(pageState)
                        refreshLayout?.isRefreshing = false
                    }

                    LoadType.MORE -> {
                        adapterLazy.value.setLoadMoreState(LoadMoreState.STATE_END)
                    }

                    LoadType.PRE -> {
                        updatePageState(pageState)
                    }

                    else -> {

                    }
                }
            }

            // A successful REFRESH resets the footer to STATE_NONE, clearing any END or ERROR left
            // by earlier MORE loads, while a successful MORE sets STATE_FINISHED.
            PageStateType.NORMAL -> {
                when (pageState.loadType) {
                    LoadType.FETCH -> {
                        super.handlePageState(pageState)
                    }

                    LoadType.REFRESH -> {
                        super.handlePageState(pageState)
                        refreshLayout?.isRefreshing = false
                        adapterLazy.value.setLoadMoreState(LoadMoreState.STATE_NONE)
                    }

                    LoadType.MORE -> {
                        super.handlePageState(pageState)
                        adapterLazy.value.setLoadMoreState(LoadMoreState.STATE_FINISHED)
                    }

                    LoadType.PRE -> {
                        updatePageState(pageState)
                    }

                    else -> {

                    }
                }
            }

            else -> {

            }
        }
    }

    /**
     * The state is displayed on mStateView, the inherited full-page state view.
     */
    override fun setPageState(pageState: PageState) {
        mStateView.show(pageState)
    }

    /**
     * This is used for PRE loads: once such a load settles as NORMAL, EMPTY or ERROR, position 0
     * is rebound so the top row shows the outcome, and LOADING leaves it as it is.
     */
    fun updatePageState(pageState: PageState) {
        when (pageState.type) {
            PageStateType.NORMAL, PageStateType.EMPTY, PageStateType.ERROR -> {
                adapterLazy.value.notifyItemChanged(0)
            }

            else -> {
                //do nothing
            }
        }
    }
}
