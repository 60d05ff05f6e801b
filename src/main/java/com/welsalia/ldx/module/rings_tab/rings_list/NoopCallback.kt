/*
 * Another singleton () -> Unit whose invoke only returns Unit.
 */
package com.welsalia.ldx.module.rings_tab.rings_list

object NoopCallback : () -> Unit {
    override fun invoke() = Unit
}
