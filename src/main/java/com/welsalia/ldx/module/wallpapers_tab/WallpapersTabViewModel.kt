package com.welsalia.ldx.module.wallpapers_tab

import android.app.Application
import com.welsalia.base.coroutine.CoroutineTask
import com.welsalia.ldx.data.net.ChatGptApi
import com.hg.auto_permission.module.base.MYBaseViewModel

class WallpapersTabViewModel(
    app: Application,
    private val chatGptApi: ChatGptApi
) : MYBaseViewModel(app) {

    /**
     * Pager count, page titles and tab titles all read this list, so it holds one entry until
     * changed.
     */
    val tabTitles = mutableListOf("最热")

    /**
     * action runs only on success. Errors are swallowed, and the caller gets no callback.
     */
    fun tabData(action: () -> Unit) {
        val tabTasks = executeCoroutineWithView {
            chatGptApi.getTabData("STATIC_WALLPAPER")
        }

        CoroutineTask.onSuccess(tabTasks) {
            action()
        }
        CoroutineTask.onError(tabTasks) {
        }
    }
}
