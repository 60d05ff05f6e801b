/*
 * Checks how CoroutineTask delivers a block's outcome. A returned value goes to onSuccess and a
 * thrown exception goes to onError. An error handler that returns true keeps the error away from
 * onError. Tasks run on a scope with the Main dispatcher, so each test drains the main looper
 * before asserting.
 */
package com.welsalia.base

import android.app.Application
import android.os.Looper
import com.welsalia.base.coroutine.CoroutineTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.IOException
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoroutineTaskTest {
    private val scope = CoroutineScope(Dispatchers.Main)

    @Test
    fun reportsSuccessAndError() {
        var result: Int? = null
        var error: Throwable? = null
        CoroutineTask(scope, EmptyCoroutineContext) { 42 }.onSuccess { result = it }.onError { error = it }.execute()
        CoroutineTask<Int>(scope, EmptyCoroutineContext) { throw IllegalStateException("failed") }
            .onSuccess { result = -1 }.onError { error = it }.execute()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(42, result)
        assertEquals("failed", error?.message)
    }

    @Test
    fun handledErrorReachesNoCallbackAndRetries() {
        var runs = 0
        var result: Int? = null
        var error: Throwable? = null
        // lateinit lets the error handler call execute on the same task it is attached to.
        lateinit var task: CoroutineTask<Int>
        // Traced: the first run throws with runs at 1. The handler starts a second run, which
        // returns runs, now 2. So onSuccess receives 2 and error stays null.
        task = CoroutineTask(scope, EmptyCoroutineContext) { if (++runs == 1) throw IOException("401") else runs }
        task.errorHandler = CoroutineTask.ErrorHandler(null) {
            task.execute()
            true
        }
        task.onSuccess { result = it }.onError { error = it }.execute()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, result)
        assertNull(error)
    }
}
