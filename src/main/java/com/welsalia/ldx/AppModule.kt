package com.welsalia.ldx

import com.welsalia.ldx.data.net.RetrofitServiceProvider
import org.koin.dsl.module

/**
 * The app's Koin module: its content API and every view model, with the parameters its page passes
 * (`parametersOf(...)`). One line per view model, grouped by screen.
 */
val appModule = module {
    single { RetrofitServiceProvider().chatGptApi }

    // home, splash
}
