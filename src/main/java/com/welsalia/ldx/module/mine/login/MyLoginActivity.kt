package com.welsalia.ldx.module.mine.login

import android.os.Bundle
import android.widget.TextView
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.welsalia.ldx.databinding.ActivityMyLoginBinding

class MyLoginActivity : AhzyLoginActivity<ActivityMyLoginBinding>() {
    override fun initPage(savedInstanceState: Bundle?) {
        super.initPage(savedInstanceState)
        // Binds this page and its view model only after the base setup has run.
        viewBinding.page = this
        viewBinding.viewModel = viewModel
    }

    /**
     * The base login activity writes the user text into this view.
     */
    override val userView: TextView
        get() = viewBinding.tvUser

}
