/*
 * Callable that clears the shared toast state in ToastHolder, then finishes the fragment's
 * activity with RESULT_OK and a success extra. When there is no usable activity, it logs instead.
 */
package com.hg.auto_permission.module.detection_permission_list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import utils.ToastHolder
import logging.Logger

class ResultFinisher(private val fragment: DetectionPermissionListFragment) : () -> Unit {
    override fun invoke() {
        // Hide the toast and finish the activity with a success result
        val toast = ToastHolder.toast
        if (toast != null) {
            toast.cancel()
            ToastHolder.toast = null
        }
        val handler = ToastHolder.handler
        if (handler != null) {
            val runnable = ToastHolder.task
            // The handler and task fields are reset only when both are non-null; a handler without
            // a task stays set.
            if (runnable != null) {
                handler.removeCallbacks(runnable)
                ToastHolder.handler = null
                ToastHolder.task = null
            }
        }
        val data = Bundle().apply {
            // The caller receives this as a boolean extra named "success" in the result intent.
            putBoolean("success", true)
        }
        val activity = fragment.activity
        if (activity != null && !activity.isFinishing) {
            val intent = Intent()
            intent.putExtras(data)
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        } else {
            Logger.log("IntentUtils activity is null or is finishing")
        }
    }
}
