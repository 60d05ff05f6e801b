package com.welsalia.common.data.bean

/**
 * A VIP good. memberType "5" is sold without sign-in; discountPrice applies while the discount is
 * on and reducedSwitch is set.
 */
class GoodInfo(
    var id: Long = 0,
    var name: String? = null,
    var price: Double = 0.0,
    var originalPrice: Double? = null,
    var discountPrice: Double? = null,
    var reducedSwitch: Boolean? = null,
    var angleCopy: String? = null,
    var bottomCopy: String? = null,
    var memberType: String? = null,
    var isAlipayRenewal: Boolean = false,
    var renewalScene: String? = null,
)
