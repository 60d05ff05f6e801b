/*
 * Feedback body, sent together with the app channel and the device id.
 */
package com.welsalia.common.data.bean

class Feedback(
    var content: String,
    var contact: String?,
    var channel: String,
    var deviceId: String,
)
