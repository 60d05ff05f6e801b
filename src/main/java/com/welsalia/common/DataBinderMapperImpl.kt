/*
 * Hand-written data-binding mapper for this module's two layouts. It turns a layout id into its
 * binding class and a root tag into a layout id, and supports neither multi-root layouts nor named
 * binding variables.
 */
package com.welsalia.common

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.welsalia.common.databinding.AhzyDialogResponseExceptionBinding
import com.welsalia.common.databinding.DialogClockUserBinding

/** Maps this module's two data-binding layouts to their bindings. */
class DataBinderMapperImpl : DataBinderMapper() {
    /**
     * Keys are root view tags of the two layouts; getLayoutId answers 0 for any other tag.
     */
    private val layouts = mapOf(
        "layout/dialog_clock_user_0" to R.layout.dialog_clock_user,
        "layout/ahzy_dialog_response_exception_0" to R.layout.ahzy_dialog_response_exception,
    )

    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            R.layout.dialog_clock_user -> DialogClockUserBinding(component, view)
            R.layout.ahzy_dialog_response_exception -> AhzyDialogResponseExceptionBinding(component, view)
            else -> null
        }

    /**
     * Layouts with several root views are not handled; this always answers null.
     */
    override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null

    override fun getLayoutId(tag: String?) = layouts[tag] ?: 0

    /**
     * Only BR id 0 has a name, "_all".
     */
    override fun convertBrIdToString(id: Int): String? = if (id == 0) "_all" else null
}
