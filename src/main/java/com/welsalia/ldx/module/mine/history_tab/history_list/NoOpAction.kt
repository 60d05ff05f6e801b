/*
 * Provides a shared callback, NO_OP, that does nothing when invoked.
 */
package com.welsalia.ldx.module.mine.history_tab.history_list

class NoOpAction : () -> Unit {
    override operator fun invoke() {}

    companion object {
        val NO_OP = NoOpAction()
    }
}
