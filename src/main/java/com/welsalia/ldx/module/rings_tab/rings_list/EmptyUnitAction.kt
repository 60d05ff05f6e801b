/*
 * A shared singleton no-argument action that does nothing when invoked.
 */
package com.welsalia.ldx.module.rings_tab.rings_list

object EmptyUnitAction : Function0<Unit> {

    override fun invoke() {
        // no-op
    }
}
