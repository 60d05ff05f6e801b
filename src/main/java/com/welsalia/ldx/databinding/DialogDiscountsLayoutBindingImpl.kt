/*
 * Binds a countdown dialog: a LiveData of remaining milliseconds, set through setCountDown or
 * setVariable, is split into zero-padded minutes, seconds and milliseconds on three round buttons.
 * Setters and the LiveData observer only OR bits into mDirtyFlags under a lock and request a
 * rebind. executeBindings then takes and clears those bits and touches only the views whose bits
 * are set. Bit 0x1 is the countdown, and 0x2 is the one-time setup of the button's click scale and
 * the root's corner radius.
 */
package com.welsalia.ldx.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import adapter.ViewBindingAdapter
import com.welsalia.ldx.BR
import com.welsalia.ldx.R
import com.welsalia.ldx.data.adapter.bindClickScale
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class DialogDiscountsLayoutBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : DialogDiscountsLayoutBinding(bindingComponent, root, 1, bindings[4] as Button?, bindings[5] as ImageView?) {
    /**
     * Starts with every bit set. The init block's invalidateAll replaces this with 0x2, and the
     * 0x3 countdown mask also covers 0x2, so the first bind runs every branch.
     */
    private var mDirtyFlags: Long = -1
    private val mboundView0: FrameLayout
    private val mboundView1: QMUIRoundButton
    private val mboundView2: QMUIRoundButton
    private val mboundView3: QMUIRoundButton

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds)
    )

    /**
     * Slots 0 to 3 are the tagged views, slot 4 is the Button handed to the superclass and cleared
     * through dialogNotarize, and slot 5 is ibClose from sViewsWithIds. invalidateAll comes last
     * so the first bind is requested only after every field is assigned.
     */
    init {
        dialogNotarize.setTag(null)
        mboundView0 = bindings[0] as FrameLayout
        mboundView0.setTag(null)
        mboundView1 = bindings[1] as QMUIRoundButton
        mboundView1.setTag(null)
        mboundView2 = bindings[2] as QMUIRoundButton
        mboundView2.setTag(null)
        mboundView3 = bindings[3] as QMUIRoundButton
        mboundView3.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.countDown == variableId) {
            setCountDown(variable as MutableLiveData<Long>?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setCountDown(CountDown: MutableLiveData<Long>?) {
        // Registers the LiveData as local field 0, the id that onFieldChange dispatches on, so
        // later value changes mark bit 0x1 without another setter call.
        updateLiveDataRegistration(0, CountDown)
        this.mCountDown = CountDown
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.countDown)
        super.requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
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
        val countDown = mCountDown
        val countDownFlag = 0x3L and dirtyFlags
        val countDownGetValue: Long = if (countDownFlag != 0L) {
            // safeUnbox maps a null LiveData or a null value to 0, so the three texts then read
            // 00, 00 and 000.
            ViewDataBinding.safeUnbox(if (countDown != null) countDown.value else null)
        } else {
            0L
        }
        // Runs only after invalidateAll, so the click scale and the radius are applied once per
        // full invalidation and not on every countdown change.
        if (dirtyFlags and 0x2L != 0L) {
            bindClickScale(dialogNotarize, 0.8f)
            ViewBindingAdapter.setRadius(this.mboundView0, 15.0f)
        }
        // For 125042 ms, minutes is 125042 / 60000 = 2, giving "02", and seconds is 5042 / 1000 =
        // 5, giving "05". Millis is 42, which takes the middle branch and gives "042". Minutes has
        // no upper cap, so 6000000 ms shows "100".
        if (countDownFlag != 0L) {
            // minutes, seconds and milliseconds of the remaining time, zero-padded
            val minutes = countDownGetValue / 60000
            this.mboundView1.text = if (minutes < 10L) "0$minutes" else minutes.toString()
            val seconds = countDownGetValue % 60000 / 1000
            this.mboundView2.text = if (seconds < 10L) "0$seconds" else seconds.toString()
            val millis = countDownGetValue % 1000
            this.mboundView3.text = if (millis < 10L) {
                "00$millis"
            } else if (millis >= 100L) {
                millis.toString()
            } else {
                "0$millis"
            }
        }
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeCountDown(`object` as MutableLiveData<Long>?, fieldId)
        }
        return false
    }

    /**
     * Only fieldId 0, a value change, marks bit 0x1. Returning true lets the framework request the
     * rebind that recomputes the three texts.
     */
    private fun onChangeCountDown(CountDown: MutableLiveData<Long>?, fieldId: Int): Boolean {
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

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null

        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.ibClose, 5)
        }
    }
}
