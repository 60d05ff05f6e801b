/*
 * Builds a feedback form in code: a content field, an optional contact field and a submit button
 * in a padded vertical layout. Submitting trims both fields and rejects empty content. It then
 * sends a Feedback with the channel and device id through the Koin-provided AhzyApi on the view's
 * lifecycle scope. Success toasts and closes the host activity; failure logs, toasts and
 * re-enables the button.
 */
package com.welsalia.common.module.mine.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.welsalia.base.arch.ContainerActivity
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.data.bean.Feedback
import com.welsalia.common.net.AhzyApi
import device.DeviceIdHelper
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import toast.ToastHelper

/** Sends the user's feedback and contact to the maker's server. */
class FeedbackFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        val content = EditText(ctx).apply { hint = "请输入您的意见或建议"; minLines = 4 }
        val contact = EditText(ctx).apply { hint = "联系方式（选填）" }
        val submit = Button(ctx).apply { text = "提交" }
        submit.setOnClickListener {
            val text = content.text.toString().trim()
            // Whitespace-only content trims to empty and is rejected before any network call.
            if (text.isEmpty()) {
                ToastHelper.show(this, "请输入反馈内容")
                return@setOnClickListener
            }
            // Disabled while the request runs so repeated taps send a single feedback; it is
            // re-enabled only on failure.
            submit.isEnabled = false
            // Launched in the view's lifecycle scope, so the coroutine is cancelled when the view
            // is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    val app = requireActivity().application
                    KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java).sendFeedback(
                        Feedback(text, contact.text.toString().trim(), AhzyCommonManager.getUmengChannel(app), DeviceIdHelper.getDeviceId(app))
                    )
                    ToastHelper.show(this@FeedbackFragment, "提交成功，感谢您的反馈")
                    activity?.finish()
                } catch (e: Exception) {
                    AhzyCommonManager.logError("feedback", e)
                    ToastHelper.show(this@FeedbackFragment, "提交失败，请稍后再试")
                    submit.isEnabled = true
                }
            }
        }
        // 16 dp converted to pixels, e.g. 48 px at density 3.0, applied to all four sides.
        val pad = (16 * ctx.resources.displayMetrics.density).toInt()
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            addView(content)
            addView(contact)
            addView(submit)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as? ContainerActivity)?.topBar?.setTitle("意见反馈")
    }
}
