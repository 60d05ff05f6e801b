/*
 * Binds a small item layout, an icon and a title, to two plain variables, imgRs and title, with no
 * observable fields. Each setter sets one dirty bit (0x1 for the image, 0x2 for the title) and
 * requests a rebind, and invalidateAll sets 0x4. executeBindings snapshots and clears the bits
 * under the lock, then updates only the views whose bit is set.
 */
package com.welsalia.ldx.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import com.welsalia.ldx.BR

/**
 * Takes an array of root views and uses the first as the binding root. The 0 passed on is the
 * observed field count, which matches onFieldChange always returning false.
 */
class MineItemBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: Array<out View>, indices: Array<Any?>
) : MineItemBinding(
    bindingComponent,
    root[0],
    0
) {

    constructor(
        bindingComponent: DataBindingComponent?, root: Array<out View>
    ) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds))

    /**
     * Starts at -1 so work stays pending until init calls invalidateAll.
     */
    private var mDirtyFlags: Long = -1

    private val mboundView0: LinearLayout
    private val mboundView1: ImageView
    private val mboundView2: TextView

    init {
        this.mboundView0 = (indices[0] as LinearLayout).apply {
            this.tag = null
        }
        this.mboundView1 = (indices[1] as ImageView).apply {
            this.tag = null
        }
        this.mboundView2 = (indices[2] as TextView).apply {
            this.tag = null
        }
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Unknown ids return false; a value of the wrong type fails the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.imgRs -> setImgRs(variable as Int?)
            BR.title -> setTitle(variable as String?)
            else -> return false
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x4 appears in both masks, 0x5 and 0x6, so a full invalidate refreshes both the
            // image and the title.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }


    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        // Copying and zeroing under the lock lets a setter that runs during this pass schedule its
        // own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val imgRs = this.mImgRs
        var imgRsSafeUnbox = 0
        val title = this.mTitle

        // A null imgRs unboxes to 0, and setBackgroundResource(0) then removes the background
        // instead of loading a resource.
        if (dirtyFlags and 0x5L != 0L) {
            // read safeUnbox(imgRs)
            imgRsSafeUnbox = ViewDataBinding.safeUnbox(imgRs)
        }
        if (dirtyFlags and 0x6L != 0L) {
            TextViewBindingAdapter.setText(
                this.mboundView2, title
            )
        }
        // Runs only on 0x1 or 0x4, so a title-only change (0x2) leaves the background alone.
        if (dirtyFlags and 0x5L != 0L) {
            this.mboundView1.setBackgroundResource(imgRsSafeUnbox)
        }
    }


    override fun setImgRs(imgRs: Int?) {
        this.mImgRs = imgRs
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.imgRs)
        super.requestRebind()
    }

    override fun setTitle(title: String?) {
        this.mTitle = title
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.title)
        super.requestRebind()
    }

    companion object {
        private val sIncludes = null as ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds = null as SparseIntArray?
    }
}
