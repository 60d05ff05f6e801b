/*
 * Binds the live wallpaper screen: two Boolean LiveData on the view model show or hide a row and a
 * discount entry, another row calls the page's navigateBack, and two images open a discount dialog
 * or turn the discount off. Setters and the LiveData observers only OR bits into mDirtyFlags under
 * a lock and request a rebind, and executeBindings swaps the bits out and updates views by mask.
 * The bits are 0x1 discountStatus value, 0x2 backStatus value, 0x4 page, 0x8 view model and 0x10
 * full invalidation. The image clicks go through ClickCallback objects into
 * _internalCallbackOnClick, which reads the page and its view model at click time.
 */
package com.welsalia.ldx.databinding

import android.animation.ValueAnimator
import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import adapter.ViewBindingAdapter
import callback.ClickCallback
import com.welsalia.common.util.AdAuditUtil
import com.welsalia.ldx.BR
import com.welsalia.ldx.R
import com.welsalia.ldx.module.live_wallpaper.ConfigureDiscountDialogAction
import com.welsalia.ldx.module.live_wallpaper.CountdownTickerCoroutine
import com.welsalia.ldx.module.live_wallpaper.LiveWallpaperFragment
import com.welsalia.ldx.module.live_wallpaper.LiveWallpaperViewModel
import com.rainy.dialog.DialogBuilder
import com.rainy.utils.AppContextHolder
import bindingadapter.CommonBindingAdapter
import kotlinx.coroutines.launch

class FragmentLiveWallpaperBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentLiveWallpaperBinding(bindingComponent, root, 2, bindings[6] as ViewPager2?), ClickCallback.Listener {
    private var mPageOnClickBackAndroidViewViewOnClickListener: OnClickListenerImpl? = null
    private var mDirtyFlags: Long = -1
    private val mboundView0: FrameLayout
    private val mboundView1: LinearLayout
    private val mboundView2: LinearLayout
    private val mboundView3: LinearLayout
    private val mboundView4: ImageView
    private val mboundView5: ImageView
    private val mCallback7: View.OnClickListener?
    private val mCallback6: View.OnClickListener?

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds)
    )

    /**
     * Slots 0 to 5 are the tagged views, and slot 6, from sViewsWithIds, is the pager passed to
     * the superclass. The callbacks are built before invalidateAll, so the first bind can attach
     * them.
     */
    init {
        mboundView0 = bindings[0] as FrameLayout
        mboundView0.setTag(null)
        mboundView1 = bindings[1] as LinearLayout
        mboundView1.setTag(null)
        mboundView2 = bindings[2] as LinearLayout
        mboundView2.setTag(null)
        mboundView3 = bindings[3] as LinearLayout
        mboundView3.setTag(null)
        mboundView4 = bindings[4] as ImageView
        mboundView4.setTag(null)
        mboundView5 = bindings[5] as ImageView
        mboundView5.setTag(null)
        setRootTag(root)
        // The second argument is the sourceId that _internalCallbackOnClick branches on: 1 opens
        // the discount dialog and 2 turns the discount off.
        mCallback7 = ClickCallback(this, 2)
        mCallback6 = ClickCallback(this, 1)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            BR.page -> setPage(variable as LiveWallpaperFragment?)
            BR.viewModel -> setViewModel(variable as LiveWallpaperViewModel?)
            else -> variableSet = false
        }
        return variableSet
    }

    override fun setPage(page: LiveWallpaperFragment?) {
        this.mPage = page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }

    override fun setViewModel(viewModel: LiveWallpaperViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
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
        // Mask 0x14 is page or invalidation. When the page is null, the listener stays null and
        // the row's click is bound to null.
        val pageOnClickBack: OnClickListenerImpl?
        if (dirtyFlags and 0x14L != 0L && page != null) {
            var listener = mPageOnClickBackAndroidViewViewOnClickListener
            if (listener == null) {
                listener = OnClickListenerImpl()
                mPageOnClickBackAndroidViewViewOnClickListener = listener
            }
            pageOnClickBack = listener.setValue(page)
        } else {
            pageOnClickBack = null
        }
        var viewModelBackStatusGetValue = false
        val discountsVisible: Boolean
        // Mask 0x1b gathers every bit that affects either LiveData: both values, the view model
        // and invalidation. A page-only change (0x4) skips both reads.
        if (0x1bL and dirtyFlags != 0L) {
            // Mask 0x19 is discountStatus, view model or invalidation. For example, setViewModel
            // raises 0x8, and 0x8 and 0x19 is 8, so the LiveData is re-registered as local field 0
            // and re-read.
            val discountsFlag = dirtyFlags and 0x19L
            if (discountsFlag != 0L) {
                val viewModelDiscountStatus = if (viewModel != null) viewModel.discountStatus else null
                updateLiveDataRegistration(0, viewModelDiscountStatus)
                // A missing view model, LiveData or value unboxes to false, which makes
                // discountsVisible false.
                val viewModelDiscountStatusGetValue = ViewDataBinding.safeUnbox(
                    if (viewModelDiscountStatus != null) viewModelDiscountStatus.value else null
                )
                if (discountsFlag != 0L) {
                    dirtyFlags = dirtyFlags or if (viewModelDiscountStatusGetValue) 0x40L else 0x20L
                }
                // the discount entry only shows while the status is set and the check allows it
                discountsVisible = if (viewModelDiscountStatusGetValue) {
                    AdAuditUtil.isEnabled()
                } else {
                    false
                }
            } else {
                discountsVisible = false
            }
            // Mask 0x1a is backStatus, view model or invalidation. When it is skipped, the value
            // stays false, but the view below is written only under the same mask.
            if (dirtyFlags and 0x1aL != 0L) {
                val viewModelBackStatus = if (viewModel != null) viewModel.backStatus else null
                updateLiveDataRegistration(1, viewModelBackStatus)
                viewModelBackStatusGetValue = ViewDataBinding.safeUnbox(
                    if (viewModelBackStatus != null) viewModelBackStatus.value else null
                )
            }
        } else {
            discountsVisible = false
        }
        if (0x1aL and dirtyFlags != 0L) {
            CommonBindingAdapter.bindVisible(this.mboundView1, viewModelBackStatusGetValue)
        }
        if (dirtyFlags and 0x14L != 0L) {
            ViewBindingAdapter.bindOnClick(this.mboundView2, pageOnClickBack)
        }
        // Written only under its own 0x19 mask. A backStatus-only change (0x2) leaves
        // discountsVisible false in that pass but does not write it to the view.
        if (dirtyFlags and 0x19L != 0L) {
            CommonBindingAdapter.bindVisible(this.mboundView3, discountsVisible)
        }
        // The two click callbacks never change after init, so they are attached only on full
        // invalidation.
        if (dirtyFlags and 0x10L != 0L) {
            ViewBindingAdapter.bindOnClick(this.mboundView4, mCallback6)
            ViewBindingAdapter.bindOnClick(this.mboundView5, mCallback7)
        }
    }

    class OnClickListenerImpl : View.OnClickListener {
        private var value: LiveWallpaperFragment? = null

        override fun onClick(view: View) {
            value!!.navigateBack()
        }

        fun setValue(value: LiveWallpaperFragment?): OnClickListenerImpl? {
            this.value = value
            return if (value == null) null else this
        }
    }

    /**
     * Reads mPage at click time, so neither click does anything while no page is set.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                val page = mPage
                if (page != null) {
                    // Setting the LiveData notifies local field 0, which marks bit 0x1. The next
                    // bind then writes false to the discount entry's visibility.
                    page.viewModel.discountStatus.value = false
                    // The false flag is stored under "discounts_status" in "discounts_file".
                    val editor = AppContextHolder.context.getSharedPreferences("discounts_file", Context.MODE_PRIVATE).edit()
                    editor.apply()
                    editor.putBoolean("discounts_status", false).apply()
                }
            }
        } else {
            // Source id 1 launches the view model's countdown ticker as a coroutine on the model
            // and shows the discount dialog.
            val page = mPage
            if (page != null) {
                val model = page.viewModel
                // requireActivity throws if the fragment is not attached, and it is called before
                // the ticker is launched or the dialog is shown.
                val activity = page.requireActivity()
                model.launch { CountdownTickerCoroutine(model).tick() }
                // Pulses between 0.9 and 1.1 over 500 ms, without end, reversing each cycle.
                val animator = ValueAnimator.ofFloat(0.9f, 1.1f)
                animator.duration = 500L
                animator.interpolator = AnticipateOvershootInterpolator()
                animator.repeatCount = ValueAnimator.INFINITE
                animator.repeatMode = ValueAnimator.REVERSE
                // The animator is only configured here. It is handed, unstarted, to the dialog
                // action together with the activity and the view model.
                DialogBuilder.create(ConfigureDiscountDialogAction(animator, activity, model)).show(activity)
            }
        }
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Local ids 0 and 1 match the updateLiveDataRegistration calls for discountStatus
            // and backStatus.
            0 -> return onChangeViewModelDiscountStatus(`object` as MutableLiveData<Boolean>?, fieldId)
            1 -> return onChangeViewModelBackStatus(`object` as MutableLiveData<Boolean>?, fieldId)
        }
        return false
    }

    /**
     * Only fieldId 0, a value change, marks bit 0x1. Returning true lets the framework request the
     * rebind that reruns the 0x19 branch.
     */
    private fun onChangeViewModelDiscountStatus(DiscountStatus: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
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
     * Same scheme as discountStatus, but it marks bit 0x2, which the 0x1a mask picks up for the
     * row's visibility.
     */
    private fun onChangeViewModelBackStatus(BackStatus: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null

        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Only the pager has an id entry. It takes slot 6, after the six tagged views.
            sViewsWithIds.put(R.id.vpgLiveWallpaper, 6)
        }
    }
}
