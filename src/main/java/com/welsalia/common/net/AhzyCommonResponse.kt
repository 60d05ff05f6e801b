package com.welsalia.common.net

/**
 * The maker's server's error body: a code and a message.
 */
class AhzyCommonResponse(var code: Int = 0, var msg: String? = null)
