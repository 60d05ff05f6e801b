package com.hg.auto_permission.module.detection_permission_list

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import autopermission.ServiceEnabledChecker
import utils.ToastHolder
import com.hg.auto_permission.server.AccessibilityServiceMonitor

/**
 * The result code and data are ignored; only whether the monitor service is enabled decides the
 * branch.
 */
class AccessibilitySettingsResultCallback(private val fragment: DetectionPermissionListFragment) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // Check if the accessibility service is still enabled
        val isEnabled = ServiceEnabledChecker.isServiceEnabled(
            fragment.requireContext(), AccessibilityServiceMonitor::class.java.canonicalName
        )
        if (isEnabled) {
            fragment.viewModel.startFlow(fragment.requireActivity())
        } else {
            val toast = ToastHolder.toast
            if (toast != null) {
                toast.cancel()
                ToastHolder.toast = null
            }
            val handler = ToastHolder.handler
            // Handler and runnable are cleared only when both are set; a handler without a
            // runnable stays in ToastHolder.
            if (handler != null) {
                val runnable = ToastHolder.task
                if (runnable != null) {
                    handler.removeCallbacks(runnable)
                    ToastHolder.handler = null
                    ToastHolder.task = null
                }
            }
            fragment.viewModel.isActive.value = true
            fragment.viewModel.isRunning.value = false
        }
    }
}
