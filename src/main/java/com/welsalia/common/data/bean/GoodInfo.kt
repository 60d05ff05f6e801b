package com.welsalia.common.data.bean

/**
 * A VIP good. memberType "5" is sold without sign-in; reducedPrice applies while the discount is
 * on and reducedSwitch is set.
 */
class GoodInfo {
    var id: Long = 0
    var name: String? = null
    var realPrice: Double = 0.0
    var originalPrice: Double? = null
    var reducedPrice: Double? = null
    var reducedSwitch: Boolean? = null
    var angleCopy: String? = null
    var bottomCopy: String? = null
    var memberType: String? = null
    var isAlipayRenewal: Boolean = false
    var renewalScene: String? = null
}
