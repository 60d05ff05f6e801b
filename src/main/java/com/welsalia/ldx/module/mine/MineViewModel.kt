/*
 * Extends the base mine view model with a youth-status LiveData. It starts as false until
 * MineFragment loads the saved preference.
 */
package com.welsalia.ldx.module.mine

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.module.mine.AhzyMineViewModel

class MineViewModel(app: Application) : AhzyMineViewModel(app) {
    val youthStatus: MutableLiveData<Boolean> = MutableLiveData(false)
}
