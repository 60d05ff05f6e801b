package com.hg.auto_permission.server

import android.accessibilityservice.AccessibilityService
import android.content.Intent
import android.text.TextUtils
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import com.hg.auto_permission.data.bean.ASBase
import com.hg.auto_permission.data.bean.ASStepBean

/**
 * Does the steps of a settings screen for the user: taps the node showing each step's find_text
 * in turn, and a "system" step presses back.
 */
class AccessibilityServiceMonitor : AccessibilityService() {
    companion object {
        var instance: AccessibilityServiceMonitor? = null
    }

    private val pendingSteps = ArrayList<ASStepBean>()

    override fun onServiceConnected() {
        super.onServiceConnected()
        instance = this
    }

    override fun onUnbind(intent: Intent?): Boolean {
        instance = null
        return super.onUnbind(intent)
    }

    fun runSteps(base: ASBase) {
        pendingSteps.clear()
        base.step?.let { pendingSteps.addAll(it) }
        runNextStep()
    }

    /**
     * Drops the steps left over, so nothing is tapped once the user is back in the app.
     */
    fun refresh() {
        pendingSteps.clear()
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        runNextStep()
    }

    override fun onInterrupt() {
    }

    private fun runNextStep() {
        while (pendingSteps.isNotEmpty()) {
            val step = pendingSteps[0]
            if (TextUtils.equals(step.click_type, "system")) {
                pendingSteps.removeAt(0)
                performGlobalAction(GLOBAL_ACTION_BACK)
                continue
            }
            val root = rootInActiveWindow ?: return
            var node: AccessibilityNodeInfo? =
                root.findAccessibilityNodeInfosByText(step.find_text ?: "").firstOrNull() ?: return
            while (node != null && !node.isClickable) {
                node = node.parent
            }
            if (node?.performAction(AccessibilityNodeInfo.ACTION_CLICK) != true) {
                return
            }
            pendingSteps.removeAt(0)
        }
    }
}
