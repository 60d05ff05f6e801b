/*
 * Hand-written binding for the response error dialog. It finds the msg text view once and tags the
 * root with the binding. It has no variables, so every binding hook does nothing and setVariable
 * accepts no id.
 */
package com.welsalia.common.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.welsalia.common.R

/** Binding of ahzy_dialog_response_exception (a failed request, on the test channel); no variables. */
class AhzyDialogResponseExceptionBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val msg: TextView = root.findViewById(R.id.msg)

    init {
        setRootTag(root)
    }

    override fun setVariable(variableId: Int, value: Any?) = false
    override fun hasPendingBindings() = false
    override fun invalidateAll() {}
    override fun executeBindings() {}
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
}
