/*
 * A do-nothing () -> Unit whose invoke ignores every call, used as a placeholder.
 */
package com.welsalia.ldx.module.rings_tab.rings_list

object NoOpUnitHandler : () -> Unit {
    override fun invoke() {}
}
