package com.welsalia.base.arch

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welsalia.base.coroutine.CoroutineTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus
import kotlin.coroutines.CoroutineContext

/**
 * View-model base. Its page (BaseVMActivity / BaseVMFragment) observes [pageStateLive],
 * [loadingLive] and [finishPageLive].
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application) {
    val pageStateLive = MutableLiveData<PageState>()
    val loadingLive = MutableLiveData(false)
    val finishPageLive = MutableLiveData(false)

    val context: Context
        get() = getApplication()

    init {
        if (useEventBus()) {
            EventBus.getDefault().register(this)
        }
    }

    /** Subscribers return true; called from the constructor, so it must not read fields. */
    open fun useEventBus(): Boolean = false

    /** Called for every task before it first runs, e.g. to set its error handler. */
    open fun <T> configCoroutine(coroutine: CoroutineTask<T>) {
    }

    /** Runs [block] off the main thread (Dispatchers.IO); its callbacks run on the main thread. */
    fun <T> execute(block: suspend CoroutineScope.() -> T): CoroutineTask<T> = start(Dispatchers.IO, block)

    /** Runs [block] on the main thread. */
    fun <T> launch(block: suspend CoroutineScope.() -> T): CoroutineTask<T> = start(Dispatchers.Main, block)

    /** Like [execute], and the page shows loading, then its content or the error state. */
    fun <T> executeCoroutineWithView(block: suspend CoroutineScope.() -> T): CoroutineTask<T> {
        pageStateLive.value = PageState(PageStateType.LOADING, LoadType.FETCH)
        return execute {
            try {
                block().also { pageStateLive.postValue(PageState(PageStateType.NORMAL, LoadType.FETCH)) }
            } catch (e: Throwable) {
                pageStateLive.postValue(PageState(PageStateType.ERROR, LoadType.FETCH))
                throw e
            }
        }
    }

    private fun <T> start(context: CoroutineContext, block: suspend CoroutineScope.() -> T): CoroutineTask<T> {
        val task = CoroutineTask(viewModelScope, context, block)
        configCoroutine(task)
        return task.execute()
    }

    /** Reloads the page's data; the error state's retry calls it. */
    open fun refresh() {
    }

    fun showLoading() {
        loadingLive.value = true
    }

    fun dismissLoading() {
        loadingLive.value = false
    }

    fun finishPage() {
        finishPageLive.value = true
    }

    override fun onCleared() {
        super.onCleared()
        if (useEventBus()) {
            EventBus.getDefault().unregister(this)
        }
    }

    companion object {
        @JvmStatic
        fun <T> execute(vm: BaseViewModel, block: suspend CoroutineScope.() -> T) = vm.execute(block)

        @JvmStatic
        fun <T> launch(vm: BaseViewModel, block: suspend CoroutineScope.() -> T) = vm.launch(block)

        @JvmStatic
        fun showLoading(vm: BaseViewModel) = vm.showLoading()
    }
}
