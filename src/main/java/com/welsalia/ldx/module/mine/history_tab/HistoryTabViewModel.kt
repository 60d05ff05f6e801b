/*
 * Holds the history type read from the creating bundle, plus a title LiveData that the tab
 * fragment overwrites.
 */
package com.welsalia.ldx.module.mine.history_tab

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.hg.auto_permission.module.base.MYBaseViewModel

class HistoryTabViewModel(
    app: Application,
    bundle: Bundle
) : MYBaseViewModel(app) {

    val title = MutableLiveData<String>("我的收藏")

    val historyType = bundle.getInt("history_type")
}
