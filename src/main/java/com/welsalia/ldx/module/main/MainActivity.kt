package com.welsalia.ldx.module.main

import android.os.Bundle
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.module.main.AhzyMainActivity
import com.welsalia.ldx.databinding.ActivityMainBinding
import org.koin.android.viewmodel.ext.android.viewModel

class MainActivity : AhzyMainActivity() {

    /**
     * Each cast assumes an ActivityMainBinding and throws for any other binding type.
     */
    override fun initBinding(savedInstanceState: Bundle?) {
        (binding as ActivityMainBinding).lifecycleOwner = this
        (binding as ActivityMainBinding).viewModel = viewModel
        (binding as ActivityMainBinding).page = this
    }

    val viewModel by viewModel<MainViewModel>()
    /**
     * Returns the same instance that initBinding binds.
     */
    override fun createViewModel(): BaseViewModel {
        return viewModel
    }
}
