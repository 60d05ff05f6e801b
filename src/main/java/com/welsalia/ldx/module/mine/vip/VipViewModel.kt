/*
 * Holds the VIP page's two discount flags as LiveData, seeded from the argument Bundle under
 * "oDiscountsStatus" and "oDiscountsStatus2". Each flag starts false when its key is absent.
 */
package com.welsalia.ldx.module.mine.vip

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.module.mine.vip.AhzyVipViewModel

class VipViewModel(app: Application, bundle: Bundle) : AhzyVipViewModel(app) {
    val discountsStatusLive = MutableLiveData<Boolean>(bundle.getBoolean("oDiscountsStatus", false))
    val discountsStatus2Live = MutableLiveData<Boolean>(bundle.getBoolean("oDiscountsStatus2", false))

}
