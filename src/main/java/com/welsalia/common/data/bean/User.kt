package com.welsalia.common.data.bean

/**
 * The signed-in user as the maker's server sends it; mStatus is the VIP flag.
 */
class User {
    var id: Long = 0
    var packetId: Long? = null
    var username: String? = null
    var nickName: String? = null
    var avatarUrl: String? = null
    var mStatus: Boolean = false
    var expireTime: String? = null
}
