package com.welsalia.ldx.module.home

/**
 * Shared callback that does nothing, for places that need an action but want none.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
