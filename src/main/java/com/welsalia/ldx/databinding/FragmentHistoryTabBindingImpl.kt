/*
 * Binds a history tab screen: the view model's title LiveData fills a TextView, and a row is wired
 * to the page's navigateBack through a reused click listener. A tab segment and a pager are handed
 * to the superclass. Setters and the title observer only OR bits into mDirtyFlags under a lock and
 * request a rebind. executeBindings swaps the bits out and updates each view only when a bit it
 * depends on is set. The bits are 0x1 title value, 0x2 page, 0x4 view model and 0x8 full
 * invalidation.
 */
package com.welsalia.ldx.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import adapter.ViewBindingAdapter
import com.welsalia.base.widget.itab.IQMUITabSegment
import com.welsalia.ldx.BR
import com.welsalia.ldx.R
import com.welsalia.ldx.module.mine.history_tab.HistoryTabFragment
import com.welsalia.ldx.module.mine.history_tab.HistoryTabViewModel
import com.qmuiteam.qmui.widget.QMUIViewPager

class FragmentHistoryTabBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentHistoryTabBinding(bindingComponent, root, 1, bindings[3] as IQMUITabSegment?, bindings[4] as QMUIViewPager?) {
    /**
     * Kept between binds, so a new page is stored into the same listener object instead of a fresh
     * one being allocated each time.
     */
    private var mPageOnClickBackAndroidViewViewOnClickListener: OnClickListenerImpl? = null
    private var mDirtyFlags: Long = -1
    private val mboundView0: FrameLayout
    private val mboundView1: LinearLayout
    private val mboundView2: TextView

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds)
    )

    /**
     * Slots 0 to 2 are the tagged views. Slots 3 and 4 come from sViewsWithIds and are passed to
     * the superclass as the tab segment and the pager.
     */
    init {
        mboundView0 = bindings[0] as FrameLayout
        mboundView0.setTag(null)
        mboundView1 = bindings[1] as LinearLayout
        mboundView1.setTag(null)
        mboundView2 = bindings[2] as TextView
        mboundView2.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            BR.page -> setPage(variable as HistoryTabFragment?)
            BR.viewModel -> setViewModel(variable as HistoryTabViewModel?)
            else -> variableSet = false
        }
        return variableSet
    }

    override fun setPage(page: HistoryTabFragment?) {
        this.mPage = page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }

    override fun setViewModel(viewModel: HistoryTabViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val page = mPage
        val viewModel = mViewModel
        // Mask 0xa is page or invalidation. Setting only the view model (0x4) therefore leaves the
        // click binding untouched.
        val pageFlags = 0xaL and dirtyFlags
        var viewModelTitleGetValue: String? = null
        // Stays null when no page bit is set or the page is null, and bindOnClick then receives
        // null for the row.
        val pageOnClickBack: OnClickListenerImpl?
        if (pageFlags != 0L && page != null) {
            var listener = mPageOnClickBackAndroidViewViewOnClickListener
            if (listener == null) {
                listener = OnClickListenerImpl()
                mPageOnClickBackAndroidViewViewOnClickListener = listener
            }
            pageOnClickBack = listener.setValue(page)
        } else {
            pageOnClickBack = null
        }
        // Mask 0xd covers title value, view model and invalidation. For example, setViewModel
        // raises 0x4, and 0x4 and 0xd is 4, so the title LiveData is re-registered and re-read.
        val titleFlag = dirtyFlags and 0xdL
        if (titleFlag != 0L) {
            val viewModelTitle = if (viewModel != null) viewModel.title else null
            // Registers local field 0 on the current view model's title, in place of whatever was
            // observed under that id before.
            updateLiveDataRegistration(0, viewModelTitle)
            if (viewModelTitle != null) {
                // The text stays null when the view model, its title or the value is null.
                viewModelTitleGetValue = viewModelTitle.value
            }
        }
        // Uses the same 0xa mask as the listener step, so the row's click is written exactly when
        // the listener was recomputed.
        if (pageFlags != 0L) {
            ViewBindingAdapter.bindOnClick(this.mboundView1, pageOnClickBack)
        }
        if (titleFlag != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleGetValue)
        }
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelTitle(`object` as MutableLiveData<String>?, fieldId)
        }
        return false
    }

    /**
     * Only fieldId 0, a value change, marks bit 0x1. Returning true lets the framework request the
     * rebind that reruns the title branch.
     */
    private fun onChangeViewModelTitle(Title: MutableLiveData<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * Holds the page between binds. onClick forwards to navigateBack on whichever page setValue
     * stored last.
     */
    class OnClickListenerImpl : View.OnClickListener {
        private var value: HistoryTabFragment? = null

        override fun onClick(view: View) {
            value!!.navigateBack()
        }

        fun setValue(value: HistoryTabFragment?): OnClickListenerImpl? {
            this.value = value
            return if (value == null) null else this
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null

        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.appBar, 3)
            sViewsWithIds.put(R.id.vpgHistoryTab, 4)
        }
    }
}
