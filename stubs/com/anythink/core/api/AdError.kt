// Stand-in for the AnyThink (TopOn) ad SDK's load/show error.
package com.anythink.core.api

class AdError(val code: String, val desc: String) {
    override fun toString() = "AdError(code=$code, desc=$desc)"
}
