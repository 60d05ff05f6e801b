/*
 * A shared zero-argument callback whose invoke does nothing at all.
 */
package com.welsalia.ldx.module.rings_tab.rings_list

object NoOpAction: Function0<Unit> {
    override fun invoke() {
    }
}
