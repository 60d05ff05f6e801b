package com.welsalia.common.module.mine.accountsetting

import android.app.Application
import com.welsalia.common.module.base.AhzyViewModel

/** The account page's model: its tasks sign out on the server (an expired sign-in opens login). */
class AccountSettingViewModel(app: Application) : AhzyViewModel(app)
