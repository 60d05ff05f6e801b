package com.welsalia.base.coroutine

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * A block run in [scope], its work in [context]. The success and error callbacks run on the main
 * thread; an error goes to [errorHandler] first and reaches onError only when no handler took it.
 * [execute] runs the block again, e.g. after a token refresh, with the same callbacks.
 */
class CoroutineTask<T>(
    private val scope: CoroutineScope,
    private val context: CoroutineContext,
    private val block: suspend CoroutineScope.() -> T
) {
    /** [handler] returns true when it has dealt with the error; otherwise [next] is asked. */
    class ErrorHandler(private val next: ErrorHandler?, private val handler: suspend (Throwable) -> Boolean) {
        suspend fun handle(e: Throwable): Boolean = handler(e) || next?.handle(e) == true
    }

    var errorHandler: ErrorHandler? = null
    private var success: (suspend CoroutineScope.(T) -> Unit)? = null
    private var error: (suspend CoroutineScope.(Throwable) -> Unit)? = null
    private var job: Job? = null

    fun onSuccess(block: suspend CoroutineScope.(T) -> Unit): CoroutineTask<T> {
        success = block
        return this
    }

    fun onError(block: suspend CoroutineScope.(Throwable) -> Unit): CoroutineTask<T> {
        error = block
        return this
    }

    /** Dispatched, not run at once, so callbacks chained right after the call are in place. */
    fun execute(): CoroutineTask<T> {
        job = scope.launch(Dispatchers.Main) {
            val result = try {
                withContext(context, block)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                if (errorHandler?.handle(e) != true) {
                    error?.invoke(this, e) ?: Log.w("CoroutineTask", "unhandled error", e)
                }
                return@launch
            }
            success?.invoke(this, result)
        }
        return this
    }

    val isActive: Boolean
        get() = job?.isActive == true

    fun cancel() {
        job?.cancel()
    }

    companion object {
        @JvmStatic
        fun <T> onSuccess(task: CoroutineTask<T>, block: suspend CoroutineScope.(T) -> Unit) = task.onSuccess(block)

        @JvmStatic
        fun <T> onError(task: CoroutineTask<T>, block: suspend CoroutineScope.(Throwable) -> Unit) = task.onError(block)
    }
}
