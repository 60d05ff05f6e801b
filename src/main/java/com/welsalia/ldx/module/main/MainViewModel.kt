/*
 * A view model with no members of its own; it adds nothing to MYBaseViewModel.
 */
package com.welsalia.ldx.module.main

import android.app.Application
import com.hg.auto_permission.module.base.MYBaseViewModel

class MainViewModel(app: Application) : MYBaseViewModel(app) {
}
