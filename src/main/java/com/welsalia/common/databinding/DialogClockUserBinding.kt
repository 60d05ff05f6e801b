/*
 * Hand-written binding for dialog_clock_user that looks up tvUser, tvRefresh and tvAgree once, at
 * construction. A layout missing any of these ids makes construction throw, because findViewById's
 * null cannot go into the non-null fields. It has no variables, so its binding hooks do nothing.
 */
package com.welsalia.common.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.welsalia.common.R

/** Binding of dialog_clock_user (the sign-in agreement dialog); it has no variables. */
class DialogClockUserBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val tvUser: TextView = root.findViewById(R.id.tvUser)
    val tvRefresh: TextView = root.findViewById(R.id.tvRefresh)
    val tvAgree: TextView = root.findViewById(R.id.tvAgree)

    init {
        setRootTag(root)
    }

    override fun setVariable(variableId: Int, value: Any?) = false
    override fun hasPendingBindings() = false
    override fun invalidateAll() {}
    override fun executeBindings() {}
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
}
