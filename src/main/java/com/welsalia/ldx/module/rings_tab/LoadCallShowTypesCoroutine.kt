/*
 * Appends each call-show type name from the result to the model's tabTitles, then calls action,
 * even when nothing was added.
 */
package com.welsalia.ldx.module.rings_tab

import com.welsalia.ldx.data.bean.TabData
import com.welsalia.ldx.data.net.HttpTabResult

suspend fun loadCallShowTypes(
    result: HttpTabResult<TabData>?,
    model: RingsTabViewModel,
    action: () -> Unit,
) {
    result
        ?.data
        ?.callShowTypes
        ?.forEach { model.tabTitles.add(it.name) }
    action.invoke()
}
