/*
 * Order request body; wePayOrder fills price and goodName and leaves goodId and packetId null.
 */
package com.welsalia.common.data.bean

class PayOrderReq(
    var channel: String,
    var deviceId: String,
    var goodId: Long?,
    var packetId: Long?,
    var price: Double,
    var goodName: String? = null,
    var appId: String? = null,
    var reducedSwitch: Boolean? = null,
)
