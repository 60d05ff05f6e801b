/*
 * Another singleton no-argument action whose invoke returns without doing anything.
 */
package com.welsalia.ldx.module.rings_tab.rings_list

object NoopUnitAction : Function0<Unit> {

    override fun invoke() {
        // no-op
    }
}
