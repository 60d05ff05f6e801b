/*
 * Counts started activities to tell when the whole app leaves and returns to the foreground, and
 * remembers the activity resumed most recently. When the count rises from zero after more than
 * HOT_LAUNCH_AFTER_MS in the background, it starts the app's launcher activity with the hot_launch
 * extra. That does not happen while bgSplashPaused is set, and every return to the foreground
 * clears the flag.
 */
package com.welsalia.common

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock

/**
 * Tracks the top activity, and shows the splash ad again (hot launch) when the app comes back
 * after some time in the background, unless a pay or sign-in trip paused that.
 */
class ActivityHolder : Application.ActivityLifecycleCallbacks {
    var topActivity: Activity? = null
        private set
    var bgSplashPaused = false
    private var started = 0
    private var backgroundSince = 0L

    override fun onActivityStarted(activity: Activity) {
        // backgroundSince stays 0 until the app first goes to the background, so the first start
        // in a process never relaunches. Example: stopped at 100000 ms and back at 140000 ms gives
        // away 40000, which is more than 30000, so the launcher starts.
        if (started++ == 0 && backgroundSince > 0) {
            val away = SystemClock.elapsedRealtime() - backgroundSince
            if (!bgSplashPaused && away > HOT_LAUNCH_AFTER_MS) {
                // Skipped when the returning activity is itself the launcher activity, so it is
                // not started a second time.
                activity.packageManager.getLaunchIntentForPackage(activity.packageName)
                    ?.takeIf { it.component?.className != activity.javaClass.name }
                    ?.let { activity.startActivity(it.putExtra("hot_launch", true)) }
            }
            bgSplashPaused = false
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (--started == 0) backgroundSince = SystemClock.elapsedRealtime()
    }

    override fun onActivityResumed(activity: Activity) {
        topActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Clears the field only when the destroyed activity is still the one stored, compared by
        // reference, so finishing an older activity keeps the newer one.
        if (topActivity === activity) topActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        const val HOT_LAUNCH_AFTER_MS = 30_000L
    }
}
