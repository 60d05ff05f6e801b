/*
 * Lifecycle observer that registers an activity-result launcher when its owner is created and
 * tells the callback whether the launched page ended with RESULT_OK. It must be added to a
 * lifecycle before launch is called, because launch uses the launcher made in onCreate.
 */
package com.welsalia.common.module

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.atomic.AtomicInteger

/** Starts a page for a result and hands whether it closed with RESULT_OK to the callback. */
open class ResultLauncherLifecycleObserver(private val registry: ActivityResultRegistry, private val key: String) :
    DefaultLifecycleObserver {
    private var launcher: ActivityResultLauncher<Intent>? = null
    private var callback: ((Boolean) -> Unit)? = null

    override fun onCreate(owner: LifecycleOwner) {
        // A process-wide counter makes every registration key unique, so observers given the same
        // key do not collide in the registry.
        launcher = registry.register("${key}_${keys.incrementAndGet()}", owner, ActivityResultContracts.StartActivityForResult()) {
            callback?.invoke(it.resultCode == Activity.RESULT_OK)
        }
    }

    fun launch(page: Intent, callback: (Boolean) -> Unit) {
        // Only one callback is kept: a second launch before the first result replaces it, and that
        // first result then goes to the newer callback.
        this.callback = callback
        launcher!!.launch(page)
    }

    private companion object {
        val keys = AtomicInteger()
    }
}
