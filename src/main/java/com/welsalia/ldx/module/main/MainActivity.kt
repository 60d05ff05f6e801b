/*
 * Main screen activity that gets MainViewModel from Koin. In setupViews it binds itself, as
 * lifecycle owner and page, and the view model into the data-binding layout.
 */
package com.welsalia.ldx.module.main

import android.os.Bundle
import com.welsalia.common.module.main.AhzyMainActivity
import com.welsalia.ldx.databinding.ActivityMainBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : AhzyMainActivity<ActivityMainBinding, MainViewModel>() {

    override fun setupViews(savedInstanceState: Bundle?) {
        // Without a lifecycle owner, LiveData-backed expressions in the layout would not update.
        mViewBinding.lifecycleOwner = this
        mViewBinding.viewModel = viewModel
        mViewBinding.page = this
    }

    override val viewModel by viewModel<MainViewModel>()
}
