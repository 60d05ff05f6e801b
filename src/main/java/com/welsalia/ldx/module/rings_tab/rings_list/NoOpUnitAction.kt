/*
 * A do-nothing () -> Unit that can be passed wherever a callback is required.
 */
package com.welsalia.ldx.module.rings_tab.rings_list

object NoOpUnitAction : () -> Unit {
    override fun invoke() {}
}
