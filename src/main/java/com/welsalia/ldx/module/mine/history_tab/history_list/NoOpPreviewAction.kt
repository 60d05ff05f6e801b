/*
 * Stateless object callback that ignores invocation, so all users share one instance.
 */
package com.welsalia.ldx.module.mine.history_tab.history_list

internal object NoOpPreviewAction : () -> Unit {
    override fun invoke() {}
}
