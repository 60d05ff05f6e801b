// Stand-in for the AnyThink (TopOn) ad SDK's ad info: the placeholder ad earns nothing.
package com.anythink.core.api

class ATAdInfo(val placementId: String) {
    val ecpm: Double = 0.0

    override fun toString() = "ATAdInfo(placementId=$placementId, ecpm=$ecpm)"
}
