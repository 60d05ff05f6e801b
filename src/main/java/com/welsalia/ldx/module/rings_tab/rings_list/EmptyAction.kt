/*
 * Singleton () -> Unit whose invoke does nothing, for callers that require an action.
 */
package com.welsalia.ldx.module.rings_tab.rings_list

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
