/*
 * A no-op function object, shared through one static instance for Java callers.
 */
package com.welsalia.ldx.module.mine.history_tab.history_list

class EmptyUnitAction : () -> Unit {

    companion object {
        @JvmField
        val emptyAction = EmptyUnitAction()
    }

    override fun invoke() {
    }
}
