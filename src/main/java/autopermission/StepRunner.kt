package autopermission

import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.hg.auto_permission.SystemTipsActivity
import com.hg.auto_permission.data.bean.ASBase
import com.hg.auto_permission.module.detection_permission_list.DetectionPermissionListViewModel
import com.hg.auto_permission.server.AccessibilityServiceMonitor
import com.rainy.utils.AppContextHolder

/**
 * Runs the current step of the accessibility flow when message 1 arrives: opens its settings
 * screen and hands its clicks to the accessibility service, or shows the tips when the service is
 * not connected.
 */
class StepRunner private constructor() {
    companion object {
        private val instance = StepRunner()

        @JvmStatic
        fun getInstance(): StepRunner = instance
    }

    lateinit var currentStep: ASBase

    val handler: Handler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == 1) {
            runCurrentStep()
        }
        true
    }

    private fun runCurrentStep() {
        val context = AppContextHolder.context
        DetectionPermissionListViewModel.launchIntent(context, currentStep.intent)
        val service = AccessibilityServiceMonitor.instance
        if (service != null) {
            service.runSteps(currentStep)
        } else {
            context.startActivity(
                Intent(context, SystemTipsActivity::class.java)
                    .putExtra("extra_as_base", currentStep)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
