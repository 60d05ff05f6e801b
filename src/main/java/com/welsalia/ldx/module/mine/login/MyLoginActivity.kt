/*
 * Provides this app's login screen on top of the shared login activity, plus a handler the common
 * config can call to launch it. The screen passes itself and the inherited view model to the
 * layout's data binding, and gives the base class its user text view.
 */
package com.welsalia.ldx.module.mine.login

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.welsalia.common.CommonConfig
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.welsalia.ldx.databinding.ActivityMyLoginBinding
import navigator.ActivityNavigator

class MyLoginActivity : AhzyLoginActivity<ActivityMyLoginBinding>() {
    override fun setupViews(savedInstanceState: Bundle?) {
        super.setupViews(savedInstanceState)
        mViewBinding.page = this
        // The view model is inherited, so the layout sees the same instance the base login logic
        // uses.
        mViewBinding.viewModel = viewModel
    }

    override val userView: TextView
        get() = mViewBinding.tvUser

    /** Opens this screen for a result (request code 1102) with the offered channels' names, as the framework's screen is opened. */
    object Handler : CommonConfig.LoginHandler {
        override fun login(fragment: Fragment, channels: List<LoginChannel>) {
            val navigator = ActivityNavigator(fragment)
            navigator.requestCode = 1102
            // Only the channel names are sent, as a list of strings under "login_channel_list"; an
            // empty channel list sends an empty list.
            navigator.putExtra("login_channel_list", channels.map { it.name })
            navigator.start(MyLoginActivity::class.java)
        }
    }
}
