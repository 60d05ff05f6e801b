package com.hg.auto_permission.module.external_dialog

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.hg.auto_permission.module.base.MYBaseViewModel

class ExternalDialogViewModel(app: Application) : MYBaseViewModel(app) {
    val guide: MutableLiveData<String> = MutableLiveData()
}
