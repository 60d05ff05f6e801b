/*
 * Brings the app's task back to the front when no foreground process carries the app's process
 * name; any failure is swallowed.
 */
package autopermission

import android.app.Activity
import android.app.ActivityManager
import android.content.Context

object ProcessUtils {
    /**
     * Moves the app's task back to the front when the app is no longer in the foreground.
     */
    @JvmStatic
    fun bringAppToFront(activity: Activity) {
        try {
            val activityManager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // A null process list counts as not in the foreground, because the comparison with
            // true fails.
            val isForeground = activityManager.runningAppProcesses?.any {
                it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                        it.processName == activity.applicationInfo.processName
            } == true
            if (!isForeground) {
                // Scans up to 100 running tasks and moves the first whose top activity is this
                // package to the front, with home placed behind it.
                for (task in activityManager.getRunningTasks(100)) {
                    if (task.topActivity?.packageName == activity.packageName) {
                        activityManager.moveTaskToFront(task.id, ActivityManager.MOVE_TASK_WITH_HOME)
                        break
                    }
                }
            }
        } catch (e: Exception) {
        }
    }
}
