/*
 * Fetches the "AUDIO" tab list through ChatGptApi and holds the titles that RingsTabFragment's
 * pager reads. On success the titles are reset and the work goes to loadCallShowTypes. On error
 * the failure is only logged, and the action is not called here.
 */
package com.welsalia.ldx.module.rings_tab

import android.app.Application
import com.welsalia.ldx.data.net.ChatGptApi
import com.hg.auto_permission.module.base.MYBaseViewModel

class RingsTabViewModel(app: Application, val chatGptApi: ChatGptApi) : MYBaseViewModel(app) {

    val tabTitles = arrayListOf<String>()

    // Requests the audio tabs, fills the titles and then runs [action]
    fun loadTabData(action: () -> Unit) {
        val task = launch {
            chatGptApi.getTabData("AUDIO")
        }
        task.onSuccess { tabs ->
            tabTitles.clear()
            loadCallShowTypes(tabs, this@RingsTabViewModel, action)
        }
        task.onError {
            logTabDataError(it)
        }
    }

}
