package com.hg.auto_permission.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import com.hg.auto_permission.BR
import com.hg.auto_permission.R
import com.hg.auto_permission.module.external_dialog.ExternalDialogActivity
import com.hg.auto_permission.module.external_dialog.ExternalDialogViewModel

/**
 * Guide dialog: tvGuide shows viewModel.guide; the open button and the close image both call
 * page.close().
 */
class FragmentExternalDialogBindingImpl : FragmentExternalDialogBinding {
    // views
    @NonNull
    private val mboundView0: LinearLayout

    private var mPageCloseAndroidViewViewOnClickListener: OnClickListenerImpl? = null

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
    ) : super(
        bindingComponent, root, 1,
        bindings[3] as Button,
        bindings[1] as ImageView,
        bindings[2] as TextView
    ) {
        mboundView0 = bindings[0] as LinearLayout
        mboundView0.setTag(null)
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
            0 -> return onChangeViewModelGuide(observable as MutableLiveData<String>, fieldId)
        }
        return false
    }

    private fun onChangeViewModelGuide(viewModelGuide: MutableLiveData<String>, fieldId: Int): Boolean {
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
        if (BR.page == variableId) {
            setPage(variable as ExternalDialogActivity?)
        } else if (BR.viewModel == variableId) {
            setViewModel(variable as ExternalDialogViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setPage(page: ExternalDialogActivity?) {
        mPage = page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }

    override fun setViewModel(viewModel: ExternalDialogViewModel?) {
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
        val page: ExternalDialogActivity? = mPage
        val viewModel: ExternalDialogViewModel? = mViewModel
        var pageCloseAndroidViewViewOnClickListener: View.OnClickListener? = null
        var viewModelGuideGetValue: String? = null
        if (dirtyFlags and 0xaL != 0L) {
            if (page != null) {
                // read page::close
                if (mPageCloseAndroidViewViewOnClickListener == null) {
                    mPageCloseAndroidViewViewOnClickListener = OnClickListenerImpl()
                }
                pageCloseAndroidViewViewOnClickListener =
                    mPageCloseAndroidViewViewOnClickListener!!.setValue(page)
            }
        }
        if (dirtyFlags and 0xdL != 0L) {
            // read viewModel.guide
            val viewModelGuide: MutableLiveData<String>? = viewModel?.guide
            updateLiveDataRegistration(0, viewModelGuide)
            viewModelGuideGetValue = viewModelGuide?.value
        }
        if (dirtyFlags and 0xaL != 0L) {
            btnOpen.setOnClickListener(pageCloseAndroidViewViewOnClickListener)
            ivClose.setOnClickListener(pageCloseAndroidViewViewOnClickListener)
        }
        if (dirtyFlags and 0xdL != 0L) {
            TextViewBindingAdapter.setText(tvGuide, viewModelGuideGetValue)
        }
    }

    class OnClickListenerImpl : View.OnClickListener {
        private var value: ExternalDialogActivity? = null

        fun setValue(value: ExternalDialogActivity?): OnClickListenerImpl? {
            this.value = value
            return if (value == null) null else this
        }

        override fun onClick(view: View) {
            value!!.close(view)
        }
    }

    companion object {
        @JvmStatic
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null

        @JvmStatic
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.ivClose, 1)
            sViewsWithIds.put(R.id.tvGuide, 2)
            sViewsWithIds.put(R.id.btnOpen, 3)
        }
    }
}
