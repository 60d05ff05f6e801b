package com.welsalia.ldx.module.home

import android.app.Application
import com.hg.auto_permission.module.base.MYBaseViewModel

/**
 * No state of its own; it gives the activity's viewModel delegate a type to resolve.
 */
class HomeTabViewModel(app: Application) : MYBaseViewModel(app)
