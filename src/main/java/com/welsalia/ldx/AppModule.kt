package com.welsalia.ldx

import android.os.Bundle
import com.hg.auto_permission.module.detection_permission_list.DetectionPermissionListViewModel
import com.welsalia.ldx.data.net.RetrofitServiceProvider
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The app's Koin module: its content API and every view model, with the parameters its page passes
 * (`parametersOf(...)`). One line per view model, grouped by screen.
 */
val appModule = module {
    single { RetrofitServiceProvider().chatGptApi }

    // home, splash

    // permission guide
    viewModel { (bundle: Bundle) -> DetectionPermissionListViewModel(androidApplication(), bundle) }
}
