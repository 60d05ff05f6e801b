/*
 * Binds the wallpaper details layout (root frame, image, button and a linear layout) to a page
 * fragment and its view model. Each setter ORs in a dirty bit (0x1 page, 0x2 viewModel), and
 * invalidateAll sets 0x4. executeBindings takes and clears these bits, then updates only the views
 * those bits select. A tap on the linear layout goes through a cached OnClickListenerImpl to the
 * page's goBack. A tap on the button goes through ClickCallback to _internalCallbackOnClick, which
 * opens a dialog for the page's current item.
 */
package com.welsalia.ldx.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import bindingadapter.CommonBindingAdapter
import callback.ClickCallback
import com.welsalia.ldx.BR
import com.welsalia.ldx.data.bean.ItemData
import com.welsalia.ldx.module.wallpapers_tab.wallpapaers_list.wallpaper_details.WallpaperActionTask
import com.welsalia.ldx.module.wallpapers_tab.wallpapaers_list.wallpaper_details.WallpaperDetailsFragment
import com.welsalia.ldx.module.wallpapers_tab.wallpapaers_list.wallpaper_details.WallpaperDetailsViewModel
import com.rainy.dialog.DialogBuilder
import adapter.ViewBindingAdapter

/**
 * The super call passes 0 observed fields, which matches onFieldChange never handling any.
 */
class FragmentWallpaperDetailsBindingImpl
private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentWallpaperDetailsBinding(bindingComponent, root, 0), ClickCallback.Listener {

    // mapBindings collects the 4 tagged views of root into an array indexed by binding slot, which
    // the private constructor then casts.
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)
    )

    // The field starts with all bits set, but init replaces it with 0x4 through invalidateAll.
    private var mDirtyFlags: Long = -0x1L

    private val mboundView0: FrameLayout

    private val mboundView1: ImageView

    private val mboundView2: Button

    private val mboundView3: LinearLayout

    // A ClickCallback with source id 1 that routes the button's clicks back to
    // _internalCallbackOnClick on this object.
    private val mCallback5: View.OnClickListener?

    // Cached so the same listener instance is reused across rebinds
    private var mPageOnClickBackAndroidViewViewOnClickListener: OnClickListenerImpl? = null

    init {
        this.mboundView0 = bindings[0] as FrameLayout
        // The tag on each view only serves mapBindings to find the view, so it is cleared once the
        // view is captured.
        this.mboundView0.setTag(null)

        this.mboundView1 = bindings[1] as ImageView
        this.mboundView1.setTag(null)

        this.mboundView2 = bindings[2] as Button
        this.mboundView2.setTag(null)

        this.mboundView3 = bindings[3] as LinearLayout
        this.mboundView3.setTag(null)

        setRootTag(root)
        // The callback must exist before invalidateAll, because the first executeBindings attaches
        // it to the button.
        mCallback5 = ClickCallback(this, 1)
        invalidateAll()
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs the full-refresh bit, and 0x4 matches every mask below
            // (4 and 5, 4 and 6, 4 and 4 are all non-zero), so every view is rebound.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.page -> setPage(variable as WallpaperDetailsFragment?)
            BR.viewModel -> setViewModel(variable as WallpaperDetailsViewModel?)
            else -> return false
        }
        return true
    }

    override fun setPage(Page: WallpaperDetailsFragment?) {
        this.mPage = Page
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }

    override fun setViewModel(ViewModel: WallpaperDetailsViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            else -> false
        }
    }

    override fun executeBindings() {
        var flags: Long
        // The flags are read and cleared under the lock, so a setter that runs during binding
        // marks new work instead of being lost.
        synchronized(this) {
            flags = mDirtyFlags
            mDirtyFlags = 0L
        }

        val pageValue = mPage
        val viewModelValue = mViewModel
        var pageOnClickBackAndroidViewViewOnClickListener: OnClickListenerImpl? = null
        var url: String? = null

        // Mask 5 is the page bit or the full bit. For example, after setPage alone the flags are
        // 0x1: 0x1 and 5 is 1, so the listener is rebuilt, while 0x1 and 6 is 0, so the image is
        // skipped.
        if ((flags and 5L) != 0L) {
            if (pageValue != null) {
                // One listener instance is created lazily and reused. setValue returns it only for
                // a non-null page.
                if (mPageOnClickBackAndroidViewViewOnClickListener == null) {
                    mPageOnClickBackAndroidViewViewOnClickListener = OnClickListenerImpl()
                }
                pageOnClickBackAndroidViewViewOnClickListener =
                    mPageOnClickBackAndroidViewViewOnClickListener!!.setValue(pageValue)
            } else {
                pageOnClickBackAndroidViewViewOnClickListener = null
            }
        }
        // Mask 6 is the viewModel bit or the full bit. url stays null when the view model or its
        // itemData is null.
        if ((flags and 6L) != 0L) {
            val itemData = viewModelValue?.itemData
            url = itemData?.url
        }
        // One-time setup that runs only on a full refresh: corner radii of 8 and 10, and the
        // button's click callback.
        if ((flags and 4L) != 0L) {
            ViewBindingAdapter.setRadius(mboundView1, 8f)
            ViewBindingAdapter.setRadius(mboundView2, 10f)
            ViewBindingAdapter.bindOnClick(mboundView2, mCallback5)
        }
        if ((flags and 6L) != 0L) {
            CommonBindingAdapter.bindImageUrl(mboundView1, url, null)
        }
        if ((flags and 5L) != 0L) {
            ViewBindingAdapter.bindOnClick(mboundView3, pageOnClickBackAndroidViewViewOnClickListener)
        }
    }

    // sourceId is not read because only one callback exists. The handler uses page.viewModel, not
    // the mViewModel variable, and does nothing when the page or its itemData is null.
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        mPage?.let { page ->
            if (page.viewModel.itemData != null) {
                val viewModel = page.viewModel
                val activity: FragmentActivity = page.requireActivity()
                val data: ItemData = page.viewModel.itemData!!
                DialogBuilder.create(WallpaperActionTask(viewModel, activity, data)).show(activity)
            }
        }
    }

    // Holds the page for the back click. It reaches a view only after setValue returned it for a
    // non-null page.
    class OnClickListenerImpl : View.OnClickListener {
        private var value: WallpaperDetailsFragment? = null

        fun setValue(value: WallpaperDetailsFragment?): OnClickListenerImpl? {
            this.value = value
            return if (value == null) null else this
        }

        override fun onClick(view: View) {
            value!!.goBack()
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }
}
