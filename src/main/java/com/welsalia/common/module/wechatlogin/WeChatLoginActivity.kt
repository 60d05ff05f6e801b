/*
 * The concrete sign-in activity, which builds its views in code through the nested Binding.
 * setupViews runs the base setup for the agreement text and callbacks first. It then adds one
 * button per channel from the view model, each calling onLoginClick, and keeps the check box in
 * sync with agreeChecked. The companion intent carries the offered channels by enum name, and
 * WeChatLoginLauncher opens the screen from a context that is not an activity.
 */
package com.welsalia.common.module.wechatlogin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.welsalia.common.data.bean.LoginChannel

/**
 * The framework's sign-in screen: a button per offered channel and the agreement check box.
 */
class WeChatLoginActivity : AhzyLoginActivity<WeChatLoginActivity.Binding>() {
    override val userView: TextView
        get() = mViewBinding.tvUser

    override fun setupViews(savedInstanceState: Bundle?) {
        // Runs first, so the agreement text and the view model's callbacks are set before any
        // channel button exists.
        super.setupViews(savedInstanceState)
        viewModel.loginChannels.forEach { channel ->
            mViewBinding.channels.addView(Button(this).apply {
                text = if (channel == LoginChannel.WECHAT) "微信登录" else "${channel.name}登录"
                setOnClickListener { viewModel.onLoginClick(channel) }
            })
        }
        mViewBinding.agree.setOnClickListener { viewModel.toggleAgreement(it) }
        // Clicks go to the view model, and the box's checked state is driven back from
        // agreeChecked, so the view model holds the state.
        viewModel.agreeChecked.observe(this) { mViewBinding.agree.isChecked = it }
    }

    /** The screen's views, made in code. */
    class Binding(private val root: LinearLayout) : ViewBinding {
        /**
         * Channel buttons are added here, above the row holding the check box and the agreement
         * text.
         */
        val channels = LinearLayout(root.context).apply { orientation = LinearLayout.VERTICAL }
        val agree = CheckBox(root.context)
        val tvUser = TextView(root.context)

        init {
            root.addView(channels)
            root.addView(LinearLayout(root.context).apply {
                gravity = Gravity.CENTER_VERTICAL
                addView(agree)
                addView(tvUser)
            })
        }

        override fun getRoot() = root

        companion object {
            @JvmStatic
            fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) = Binding(
                LinearLayout(inflater.context).apply {
                    orientation = LinearLayout.VERTICAL
                    gravity = Gravity.CENTER
                    val pad = (24 * resources.displayMetrics.density).toInt()
                    setPadding(pad, pad, pad, pad)
                }
            )
        }
    }

    object WeChatLoginLauncher {
        /** Opens sign-in from outside any page, e.g. when the server no longer accepts the token. */
        fun start(context: Context) {
            // NEW_TASK is required when the context is not an activity, such as the application.
            context.startActivity(intent(context, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    companion object {
        /** channels: offered sign-in channels, WeChat and QQ when null. */
        fun intent(context: Context, channels: List<LoginChannel>?): Intent =
            Intent(context, WeChatLoginActivity::class.java).putStringArrayListExtra(
                "login_channel_list", ArrayList((channels ?: listOf(LoginChannel.WECHAT, LoginChannel.QQ)).map { it.name })
            )
    }
}
