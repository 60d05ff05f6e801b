package com.hg.auto_permission.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.hg.auto_permission.BR
import com.hg.auto_permission.data.bean.DetectionPermission

/**
 * Permission item: icon (iconY once set, iconN before), title and a status text, each following
 * the item's status; the whole row takes the click listener.
 */
class ItemDetectionPermissionBindingImpl : ItemDetectionPermissionBinding {
    // views
    @NonNull
    private val mboundView0: LinearLayout

    @NonNull
    private val mboundView1: ImageView

    @NonNull
    private val mboundView2: TextView

    @NonNull
    private val mboundView3: TextView

    private var mDirtyFlags: Long = -1

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)
    )

    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(bindingComponent, root, 1) {
        mboundView0 = bindings[0] as LinearLayout
        mboundView0.setTag(null)
        mboundView1 = bindings[1] as ImageView
        mboundView1.setTag(null)
        mboundView2 = bindings[2] as TextView
        mboundView2.setTag(null)
        mboundView3 = bindings[3] as TextView
        mboundView3.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelStatus(observable as ObservableInt, fieldId)
        }
        return false
    }

    private fun onChangeViewModelStatus(viewModelStatus: ObservableInt, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.onItemClickListener == variableId) {
            setOnItemClickListener(variable as View.OnClickListener?)
        } else if (BR.viewModel == variableId) {
            setViewModel(variable as DetectionPermission?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setOnItemClickListener(onItemClickListener: View.OnClickListener?) {
        mOnItemClickListener = onItemClickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.onItemClickListener)
        super.requestRebind()
    }

    override fun setViewModel(viewModel: DetectionPermission?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val onItemClickListener: View.OnClickListener? = mOnItemClickListener
        val viewModel: DetectionPermission? = mViewModel
        var viewModelTitle: String? = null
        var viewModelStatusIcon = 0
        var viewModelStatusText: String? = null
        if (dirtyFlags and 0xdL != 0L) {
            if (dirtyFlags and 0xcL != 0L) {
                // read viewModel.title
                viewModelTitle = viewModel?.title
            }
            // read viewModel.status
            val viewModelStatus: ObservableInt? = viewModel?.status
            updateRegistration(0, viewModelStatus)
            val viewModelStatusGet = viewModelStatus?.get() ?: 0
            // 2: set, 1: being set, 0: not set
            viewModelStatusIcon = if (viewModelStatusGet == 2) viewModel?.iconY ?: 0 else viewModel?.iconN ?: 0
            viewModelStatusText = when (viewModelStatusGet) {
                2 -> "已开启"
                1 -> "设置中"
                else -> "去开启"
            }
        }
        if (dirtyFlags and 0xaL != 0L) {
            mboundView0.setOnClickListener(onItemClickListener)
        }
        if (dirtyFlags and 0xdL != 0L) {
            mboundView1.setImageResource(viewModelStatusIcon)
            TextViewBindingAdapter.setText(mboundView3, viewModelStatusText)
        }
        if (dirtyFlags and 0xcL != 0L) {
            TextViewBindingAdapter.setText(mboundView2, viewModelTitle)
        }
    }

    companion object {
        @JvmStatic
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null

        @JvmStatic
        private val sViewsWithIds: SparseIntArray? = null
    }
}
