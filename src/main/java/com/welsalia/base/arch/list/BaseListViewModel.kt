package com.welsalia.base.arch.list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.arch.LoadType
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.PageStateType
import com.welsalia.base.coroutine.CoroutineTask

/**
 * Paged list: [load] fetches the first page (FETCH, REFRESH) or the next one (MORE appends, PRE
 * puts it before the items shown) and reports each step in [loadStateLive]: LOADING, then NORMAL,
 * EMPTY (no items / no further page, which ends the paging) or ERROR.
 */
abstract class BaseListViewModel<T>(app: Application) : BaseViewModel(app) {
    val items: MutableList<T> = ArrayList()
    val loadStateLive = MutableLiveData<PageState?>()
    var pageIndex = 0
    var previousPageIndex = 0
    var previousSize = 0
    var loadedCount = 0
    private var hasMore = true
    private var task: CoroutineTask<List<T>>? = null

    /** Page [pageIndex] of the list, 0 being the first; runs off the main thread. */
    protected abstract suspend fun loadPage(pageIndex: Int): List<T>

    fun load(type: LoadType) {
        val first = type == LoadType.FETCH || type == LoadType.REFRESH
        if (first) {
            task?.cancel()
        } else if (!canLoadMore()) {
            return
        }
        val page = if (first) 0 else pageIndex + 1
        loadStateLive.value = PageState(PageStateType.LOADING, type)
        task = execute { loadPage(page) }.onSuccess { list ->
            if (first) {
                items.clear()
                hasMore = true
            }
            if (type == LoadType.PRE) items.addAll(0, list) else items.addAll(list)
            if (list.isEmpty()) hasMore = false else pageIndex = page
            loadedCount = items.size
            loadStateLive.value = PageState(if (list.isEmpty()) PageStateType.EMPTY else PageStateType.NORMAL, type)
        }.onError {
            loadStateLive.value = PageState(PageStateType.ERROR, type)
        }
    }

    fun loadMore() {
        load(LoadType.MORE)
    }

    override fun refresh() {
        load(LoadType.REFRESH)
    }

    fun canLoadMore(): Boolean = hasMore && task?.isActive != true

    /** Called when the page's adapter has shown a new list. */
    open fun onListStateChanged(previousList: List<T>, currentList: List<T>) {
    }
}
