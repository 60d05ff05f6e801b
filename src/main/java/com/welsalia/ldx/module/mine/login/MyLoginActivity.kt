package com.welsalia.ldx.module.mine.login

import android.os.Bundle
import android.widget.TextView
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.welsalia.ldx.databinding.ActivityMyLoginBinding

class MyLoginActivity : AhzyLoginActivity<ActivityMyLoginBinding>() {
    override fun setupViews(savedInstanceState: Bundle?) {
        super.setupViews(savedInstanceState)
        // Binds this page and its view model only after the base setup has run.
        mViewBinding.page = this
        mViewBinding.viewModel = viewModel
    }

    /**
     * The base login activity writes the user text into this view.
     */
    override val userView: TextView
        get() = mViewBinding.tvUser

}
