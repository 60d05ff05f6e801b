package com.welsalia.common.data.bean

/**
 * Sign-in request body; nickname and avatar default to null.
 */
class LoginReq(
    var channel: String,
    var deviceId: String,
    var nickName: String? = null,
    var avatarUrl: String? = null,
)
