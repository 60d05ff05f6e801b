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
     * Pager count, page titles and tab titles all read this list: the hot list, then the
     * categories of the answer.
     */
    val tabTitles = mutableListOf("最热")

    /** The category id of each tab; null for the hot list. */
    val tabTypeIds = mutableListOf<String?>(null)

    /**
     * action runs only on success. Errors are swallowed, and the caller gets no callback.
     */
    fun tabData(action: () -> Unit) {
        val tabTasks = executeCoroutineWithView {
            chatGptApi.getTabData("STATIC_WALLPAPER")
        }

        CoroutineTask.onSuccess(tabTasks) { result ->
            tabTitles.subList(1, tabTitles.size).clear()
            tabTypeIds.subList(1, tabTypeIds.size).clear()
            result?.data?.callShowTypes?.forEach {
                tabTitles.add(it.name)
                tabTypeIds.add(it.id)
            }
            action()
        }
        CoroutineTask.onError(tabTasks) {
        }
    }
}
