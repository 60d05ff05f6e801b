package com.welsalia.ldx.module.wallpapers_tab.wallpapaers_list

import android.app.Application
import android.os.Bundle
import com.welsalia.base.arch.list.BaseListViewModel
import com.welsalia.ldx.data.bean.ItemData
import com.welsalia.ldx.data.net.ChatGptApi

/** The static wallpapers of one tab: the hot list, or the category [typeId], a page at a time. */
class WallpapersListViewModel(
    app: Application,
    private val chatGptApi: ChatGptApi,
    bundle: Bundle?
) : BaseListViewModel<ItemData>(app) {

    val tabPosition = bundle?.getInt("wallpaper_tab_position") ?: 0

    /** Category id of this tab; null for the hot list. */
    var typeId: String? = null

    /** The server counts pages from 1, the list from 0. */
    override suspend fun loadPage(pageIndex: Int): List<ItemData> {
        val page = (pageIndex + 1).toString()
        val result = typeId?.let { chatGptApi.getTypeData(RESOURCE_TYPE, it, PAGE_SIZE.toString(), page) }
            ?: chatGptApi.getHotRingData(RESOURCE_TYPE, PAGE_SIZE.toString(), page)
        return result?.data?.records.orEmpty()
    }

    companion object {
        const val RESOURCE_TYPE = "STATIC_WALLPAPER"
        const val PAGE_SIZE = 9
    }
}
