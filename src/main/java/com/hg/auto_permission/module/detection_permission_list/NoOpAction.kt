package com.hg.auto_permission.module.detection_permission_list

/**
 * A () -> Unit callback for places that require one but need no action.
 */
val NoOpAction = {
    // Do nothing
}
