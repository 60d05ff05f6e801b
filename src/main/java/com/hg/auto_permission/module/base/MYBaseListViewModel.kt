package com.hg.auto_permission.module.base

import android.app.Application
import android.content.Context
import com.welsalia.base.arch.list.BaseListViewModel

/** A one-page list: [loadPermissions] gives all of its items, [permissions] holds them. */
abstract class MYBaseListViewModel<T>(app: Application) : BaseListViewModel<T>(app) {
    val appContext: Context
        get() = context

    val permissions: List<T>
        get() = items

    abstract suspend fun loadPermissions(): List<T>

    override suspend fun loadPage(pageIndex: Int): List<T> = if (pageIndex == 0) loadPermissions() else emptyList()
}
