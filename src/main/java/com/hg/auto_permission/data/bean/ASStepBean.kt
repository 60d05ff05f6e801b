package com.hg.auto_permission.data.bean

import java.io.Serializable

/**
 * One thing to do on a settings screen: find_text is the text to tap; click_type "system" is a
 * system action (back) rather than a text to find.
 */
class ASStepBean : Serializable {
    var click_type: String? = null

    @JvmField
    var find_text: String? = null
}
