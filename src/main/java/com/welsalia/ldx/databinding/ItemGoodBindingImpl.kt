/*
 * Binds a goods item card to a GoodInfoWrap (viewModel) and a VipViewModel (hg). The card shows
 * the name, the computed price, a struck-through original price, a bottom copy and a corner badge,
 * coloured by whether the item is selected. The dirty bits are 0x1 for the select observable, 0x2
 * for hg's discount LiveData, 0x4 for hg, 0x8 for viewModel and 0x10 for a full refresh.
 * executeBindings registers the two observed sources in slots 0 and 1, and onFieldChange turns
 * their changes into bits 0x1 and 0x2. The next pass then redoes only the views those bits affect.
 */
package com.welsalia.ldx.databinding

import android.graphics.Color
import android.graphics.Paint
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import bindingadapter.CommonBindingAdapter
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.module.mine.vip.AhzyVipViewModel
import com.welsalia.ldx.BR
import com.welsalia.ldx.data.adapter.bindQMUIDrawableBgColor
import com.welsalia.ldx.data.adapter.bindQMUIDrawableStrokeColor
import com.welsalia.ldx.data.adapter.bindTextPaintFlags
import com.welsalia.ldx.module.mine.vip.VipViewModel
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout

/**
 * The super call passes 2 observed fields, matching the registration slots 0 (select) and 1
 * (discount LiveData).
 */
class ItemGoodBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ItemGoodBinding(bindingComponent, root, 2) {

    /**
     * mapBindings gathers the 8 tagged views from root, indexed by binding slot.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds)
    )

    private var mDirtyFlags: Long = -0x1L

    private val mboundView0: FrameLayout

    private val mboundView1: QMUIRoundLinearLayout

    private val mboundView2: TextView

    private val mboundView3: TextView

    private val mboundView4: TextView

    private val mboundView5: TextView

    private val mboundView6: QMUIRoundLinearLayout

    private val mboundView7: TextView

    init {
        this.mboundView0 = (bindings[0]) as FrameLayout
        this.mboundView0.setTag(null)

        this.mboundView1 = (bindings[1]) as QMUIRoundLinearLayout
        this.mboundView1.setTag(null)

        this.mboundView2 = (bindings[2]) as TextView
        this.mboundView2.setTag(null)

        this.mboundView3 = (bindings[3]) as TextView
        this.mboundView3.setTag(null)

        this.mboundView4 = (bindings[4]) as TextView
        this.mboundView4.setTag(null)

        this.mboundView5 = (bindings[5]) as TextView
        this.mboundView5.setTag(null)

        this.mboundView6 = (bindings[6]) as QMUIRoundLinearLayout
        this.mboundView6.setTag(null)

        this.mboundView7 = (bindings[7]) as TextView
        this.mboundView7.setTag(null)

        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x10 is the full-refresh bit. Every mask below (0x1E, 0x1F, 0x19, 0x18, 0x10)
            // contains it, so all views are recomputed.
            this.mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.hg == variableId) {
            setHg(variable as VipViewModel?)
        } else if (BR.viewModel == variableId) {
            setViewModel(variable as GoodInfoWrap?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setHg(Hg: VipViewModel?) {
        this.mHg = Hg
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.hg)
        super.requestRebind()
    }

    override fun setViewModel(ViewModel: GoodInfoWrap?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // localFieldId is the slot used in executeBindings: 0 for the select observable, 1 for
            // discountsStatusLive.
            0 -> return onChangeViewModelSelect((`object`) as ObservableBoolean?, fieldId)
            1 -> return onChangeHgODiscountsStatus(
                (`object`) as MutableLiveData<Boolean>?, fieldId
            )
        }
        return false
    }

    private fun onChangeViewModelSelect(ViewModelSelect: ObservableBoolean?, fieldId: Int): Boolean {
        // Only whole-object notifications (BR._all) mark the select bit. Returning true tells the
        // base class to schedule a rebind.
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) { this.mDirtyFlags = this.mDirtyFlags or 0x1L }
        return true
    }

    private fun onChangeHgODiscountsStatus(
        HgDiscountsStatus: MutableLiveData<Boolean>?, fieldId: Int
    ): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) { this.mDirtyFlags = this.mDirtyFlags or 0x2L }
        return true
    }

    override fun executeBindings() {
        var flags: Long
        synchronized(this) {
            flags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }

        val hgValue = this.mHg
        val viewModelValue = this.mViewModel

        var hgDiscountsStatus: Boolean? = null
        // Mask 0x1E means the discount status, hg, viewModel or a full refresh changed.
        // Registering again moves slot 1 onto the current hg's LiveData. The status stays null
        // when hg is null or the LiveData holds no value.
        if ((flags and 0x1EL) != 0L) {
            val hgDiscountsStatusLive: LiveData<*>? = hgValue?.discountsStatusLive
            updateLiveDataRegistration(1, hgDiscountsStatusLive)
            hgDiscountsStatus = hgDiscountsStatusLive?.value as Boolean?
        }

        var bgColor = 0
        var strokeColor = 0
        var priceTextColor: String? = null
        var originalPriceColor = 0
        var goodInfo: GoodInfo? = null
        var name: String? = null
        var originalPriceText: String? = null
        var bottomCopy: String? = null
        var angleCopy: String? = null
        var bottomCopyVisible = false
        var angleCopyVisible = false

        if ((flags and 0x1FL) != 0L) {
            // Mask 0x19 covers select, viewModel and a full refresh. select is false when the wrap
            // or its observable is null.
            if ((flags and 0x19L) != 0L) {
                val viewModelSelect: ObservableBoolean? = viewModelValue?.select
                updateRegistration(0, viewModelSelect)
                val select = viewModelSelect != null && viewModelSelect.get()
                flags = if (select)
                    flags or 0x40L or 0x100L or 0x400L or 0x1000L
                else
                    flags or 0x20L or 0x80L or 0x200L or 0x800L

                bgColor = Color.parseColor("#FFFFFFFF")
                // Selected cards get a red-toned price and an orange stroke, and unselected cards
                // get dark grey text and a light stroke. The background and original-price colours
                // are fixed. The price colour stays a string because bindTextColor takes a string.
                priceTextColor = if (select) "#FFF84141" else "#FF333333"
                strokeColor = Color.parseColor(if (select) "#FFFF7E4D" else "#FFEFF0F0")
                originalPriceColor = Color.parseColor("#FF848484")
            }

            if ((flags and 0x1EL) != 0L) {
                goodInfo = viewModelValue?.goodInfo
                // Mask 0x18 means texts and visibility change only when the wrap changes or on a
                // full refresh, not on select or discount changes.
                if ((flags and 0x18L) != 0L) {
                    val originalPrice = goodInfo?.originalPrice
                    name = goodInfo?.name
                    angleCopy = goodInfo?.angleCopy
                    bottomCopy = goodInfo?.bottomCopy

                    // A null copy counts as not empty, so its view is visible. Only an empty
                    // string hides the badge or the bottom copy.
                    val angleCopyEmpty = angleCopy?.isEmpty() ?: false
                    val bottomCopyEmpty = bottomCopy?.isEmpty() ?: false
                    originalPriceText = "\u00a5" + originalPrice
                    angleCopyVisible = !angleCopyEmpty
                    bottomCopyVisible = !bottomCopyEmpty
                }
            }
        }

        // This uses the same 0x19 mask that filled the colour values above, so they are computed
        // before they are applied.
        if ((0x19L and flags) != 0L) {
            bindQMUIDrawableBgColor(mboundView1, bgColor)
            bindQMUIDrawableStrokeColor(mboundView1, strokeColor)
            CommonBindingAdapter.bindTextColor(mboundView3, priceTextColor)
            mboundView4.setTextColor(originalPriceColor)
        }
        if ((0x18L and flags) != 0L) {
            TextViewBindingAdapter.setText(mboundView2, name)
            TextViewBindingAdapter.setText(mboundView4, originalPriceText)
            TextViewBindingAdapter.setText(mboundView5, bottomCopy)
            CommonBindingAdapter.bindVisible(mboundView5, bottomCopyVisible)
            CommonBindingAdapter.bindVisible(mboundView6, angleCopyVisible)
            TextViewBindingAdapter.setText(mboundView7, angleCopy)
        }
        // The price is recomputed when the discount, hg or wrap changes. For example, flags 0x2
        // run only this block, because 0x2 has no bit in common with 0x19 or 0x18. A null status
        // counts as false, and a null goodInfo leaves the old text in place.
        if ((0x1EL and flags) != 0L) {
            if (goodInfo != null) {
                mboundView3.text = "\u00a5" +
                    AhzyVipViewModel.calculatePrice(goodInfo, hgDiscountsStatus ?: false)
            }
        }
        // Strike-through is applied only on a full refresh, because the flag stays on the view.
        if ((flags and 0x10L) != 0L) {
            bindTextPaintFlags(mboundView4, Paint.STRIKE_THRU_TEXT_FLAG)
        }
    }

    companion object {
        /**
         * With no includes and no id-only views, mapBindings finds views only by their binding
         * tags.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }
}
