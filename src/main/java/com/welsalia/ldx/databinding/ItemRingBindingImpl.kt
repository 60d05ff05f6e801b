/*
 * Binds one ring item, a Ring with its nested RingData, onto 15 views: cover image, name, author,
 * duration and heat texts, download and collect icons, a pair of selection views and five click
 * targets that share one listener. Inputs only set bits in mDirtyFlags under the object lock and
 * request a rebind, and executeBindings then takes and clears the bits and refreshes just the
 * matching views. Bit 0x1 is download status, 0x2 collect status, 0x4 select and 0x8 heat, with
 * 0x10 for the listener, 0x20 for the viewModel and 0x40 for a full invalidation. Observable slots
 * 0 to 3 follow the order of those four bits, and onFieldChange and the updateRegistration calls
 * must agree on them.
 */
package com.welsalia.ldx.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import bindingadapter.CommonBindingAdapter
import com.welsalia.ldx.BR
import com.welsalia.ldx.R
import com.welsalia.ldx.data.adapter.bindClickScale
import com.welsalia.ldx.data.adapter.setTimeFormat
import com.welsalia.ldx.data.bean.Ring
import com.welsalia.ldx.data.bean.RingData
import adapter.ViewBindingAdapter

/**
 * 铃声item
 */
class ItemRingBindingImpl : ItemRingBinding {
    /**
     * Its background switches between the downloaded and undownloaded drawables on bit 0x1.
     */
    @NonNull
    private val mboundView11: ImageView

    /**
     * Visible only while viewModel.select is false.
     */
    @NonNull
    private val mboundView14: View

    // views
    @NonNull
    private val mboundView0: LinearLayout

    /**
     * Shows the image from RingData.imgurl, with corner radius 5 applied once on full
     * invalidation.
     */
    @NonNull
    private val mboundView1: ImageView

    /**
     * Holds RingData.name.
     */
    @NonNull
    private val mboundView2: TextView

    /**
     * Holds RingData.author.
     */
    @NonNull
    private val mboundView3: TextView

    /**
     * Gets the duration through setTimeFormat, with null passed as 0.
     */
    @NonNull
    private val mboundView4: TextView

    /**
     * Holds the heat text, for example "2.5万" for a heat of 2.5.
     */
    @NonNull
    private val mboundView5: TextView

    /**
     * Visible only while viewModel.select is true, the opposite of mboundView14.
     */
    @NonNull
    private val mboundView7: LinearLayout

    /**
     * Its background switches between the collected and uncollected drawables on bit 0x2.
     */
    @NonNull
    private val mboundView9: ImageView
    /**
     * -1 sets every bit until the constructor's invalidateAll narrows it to 0x40, and all access
     * is under synchronized(this).
     */
    private var mDirtyFlags: Long = -1

    /**
     * Looks up the 15 bound views of root into an array indexed by binding position, with no
     * included layouts and no id-only views.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            15,
            sIncludes,
            sViewsWithIds
        )
    ) {
    }

    /**
     * 4 observable slots match localFieldId 0 to 3 below, and the views at positions 6, 8, 10, 12
     * and 13 go to the superclass, which holds the named click targets such as itemSet.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent, root, 4,
        bindings[6] as LinearLayout,
        bindings[8] as LinearLayout,
        bindings[10] as LinearLayout,
        bindings[12] as LinearLayout,
        bindings[13] as LinearLayout
    ) {
        // Clears the binding markers left in the tags now that each view has been captured.
        itemSet.setTag(null)
        mboundView0 = bindings[0] as LinearLayout
        mboundView0.setTag(null)
        mboundView1 = bindings[1] as ImageView
        mboundView1.setTag(null)
        mboundView11 = bindings[11] as ImageView
        mboundView11.setTag(null)
        mboundView14 = bindings[14] as View
        mboundView14.setTag(null)
        mboundView2 = bindings[2] as TextView
        mboundView2.setTag(null)
        mboundView3 = bindings[3] as TextView
        mboundView3.setTag(null)
        mboundView4 = bindings[4] as TextView
        mboundView4.setTag(null)
        mboundView5 = bindings[5] as TextView
        mboundView5.setTag(null)
        mboundView7 = bindings[7] as LinearLayout
        mboundView7.setTag(null)
        mboundView9 = bindings[9] as ImageView
        mboundView9.setTag(null)
        ringItemCollect.setTag(null)
        ringItemDownload.setTag(null)
        ringItemRing.setTag(null)
        ringItemRingBackMusic.setTag(null)
        setRootTag(root)
        // Schedules the first pass with only 0x40 set, which runs every branch including the
        // one-time radius and click-scale setup.
        invalidateAll()
    }

    /**
     * Reports whether any bit is still waiting for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Every mask tested in executeBindings contains 0x40, so assigning this single bit is enough
     * to refresh everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    /**
     * Maps the slot of the observable that fired to its dirty bit, so these numbers must stay
     * equal to the updateRegistration slots. A true result makes the base class request a rebind,
     * and unknown slots return false.
     */
    override fun onFieldChange(
        localFieldId: Int,
        observable: Any,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelRingDataDownloadStatus(
                observable as ObservableBoolean,
                fieldId
            )
            1 -> return onChangeViewModelRingDataCollectStatus(
                observable as ObservableBoolean,
                fieldId
            )
            2 -> return onChangeViewModelSelect(observable as ObservableBoolean, fieldId)
            3 -> return onChangeViewModelRingDataHeat(observable as ObservableDouble, fieldId)
        }
        return false
    }

    /**
     * Only fieldId 0, which a set on the observable reports, sets bit 0x1, and that bit refreshes
     * just mboundView11 through mask 0x61.
     */
    private fun onChangeViewModelRingDataDownloadStatus(
        ViewModelRingDataDownloadStatus: ObservableBoolean,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x2 refreshes only the collect icon on mboundView9, through mask 0x62.
     */
    private fun onChangeViewModelRingDataCollectStatus(
        ViewModelRingDataCollectStatus: ObservableBoolean,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x4 refreshes only the visibility of mboundView7 and mboundView14, through mask 0x64.
     */
    private fun onChangeViewModelSelect(ViewModelSelect: ObservableBoolean, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x8 refreshes only the heat text on mboundView5, through mask 0x68.
     */
    private fun onChangeViewModelRingDataHeat(
        ViewModelRingDataHeat: ObservableDouble,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * Other ids return false, so the caller knows this binding lacks that variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.onItemClickListener == variableId) {
            setOnItemClickListener(variable as View.OnClickListener?)
        } else if (BR.viewModel == variableId) {
            setViewModel(variable as Ring?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x10 is outside 0x6f, so this skips all data reads and triggers only the 0x50 branch for
     * the five click targets.
     */
    override fun setOnItemClickListener(onItemClickListener: View.OnClickListener?) {
        mOnItemClickListener = onItemClickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(BR.onItemClickListener)
        super.requestRebind()
    }

    /**
     * Bit 0x20 lies in every data mask, so a new Ring re-reads everything and moves all four
     * registrations onto its observables. A null Ring leaves null texts and urls, false states and
     * "0.0万".
     */
    override fun setViewModel(viewModel: Ring?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    override fun executeBindings() {
        // Taking and zeroing the flags in one locked step keeps a change that arrives mid-pass as
        // a new bit for the next pass.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val onItemClickListener: View.OnClickListener? = mOnItemClickListener
        val viewModel: Ring? = mViewModel
        var downloadStatusBackground = 0
        var viewModelSelectGet = false
        var notViewModelSelectGet = false
        var stringValueOfViewModelRingDataHeatGet: String? = null
        var collectStatusBackground = 0
        var viewModelRingDataDurationSafeUnbox = 0
        var viewModelRingDataAuthor: String? = null
        var viewModelRingDataName: String? = null
        var viewModelRingDataImgurl: String? = null
        // Each bit but the listener bit 0x10 needs viewModel.
        if (dirtyFlags and 0x6fL != 0L) {
            // 0x6b covers the three ringData observables and leaves out select bit 0x4, which is
            // read from viewModel directly.
            if (dirtyFlags and 0x6bL != 0L) {
                // read viewModel.ringData
                val viewModelRingData: RingData?
                if (viewModel != null) {
                    viewModelRingData = viewModel.ringData
                } else {
                    viewModelRingData = null
                }
                if (dirtyFlags and 0x61L != 0L) {
                    // read viewModel.ringData.downloadStatus
                    val viewModelRingDataDownloadStatus: ObservableBoolean?
                    if (viewModelRingData != null) {
                        viewModelRingDataDownloadStatus =
                            viewModelRingData.downloadStatus
                    } else {
                        viewModelRingDataDownloadStatus = null
                    }
                    updateRegistration(0, viewModelRingDataDownloadStatus)

                    // A null observable counts as not downloaded.
                    val viewModelRingDataDownloadStatusGet =
                        viewModelRingDataDownloadStatus?.get() ?: false
                    if (dirtyFlags and 0x61L != 0L) {
                        dirtyFlags =
                            if (viewModelRingDataDownloadStatusGet) dirtyFlags or 0x100L else dirtyFlags or 0x80L
                    }
                    // drawable resource ids for downloaded / not downloaded
                    downloadStatusBackground =
                        if (viewModelRingDataDownloadStatusGet) R.drawable.ic_item_downloaded else R.drawable.ic_item_undownloaded
                }
                // duration, author, name and imgurl are plain fields with no registration, so
                // edits to them appear only after setViewModel or invalidateAll.
                if (dirtyFlags and 0x60L != 0L) {
                    var viewModelRingDataDuration: Int? = null
                    if (viewModelRingData != null) {
                        // read viewModel.ringData.duration
                        viewModelRingDataDuration = viewModelRingData.duration
                        // read viewModel.ringData.author
                        viewModelRingDataAuthor = viewModelRingData.author
                        // read viewModel.ringData.name
                        viewModelRingDataName = viewModelRingData.name
                        // read viewModel.ringData.imgurl
                        viewModelRingDataImgurl = viewModelRingData.imgurl
                    }
                    // read safeUnbox(viewModel.ringData.duration)
                    viewModelRingDataDurationSafeUnbox = safeUnbox(viewModelRingDataDuration)
                }
                // Example: collectStatus true picks ic_item_collected, while false or a missing
                // observable picks ic_item_uncollected.
                if (dirtyFlags and 0x62L != 0L) {
                    // read viewModel.ringData.collectStatus
                    val viewModelRingDataCollectStatus: ObservableBoolean?
                    if (viewModelRingData != null) {
                        viewModelRingDataCollectStatus = viewModelRingData.collectStatus
                    } else {
                        viewModelRingDataCollectStatus = null
                    }
                    // Slot 1 must match the collect case in onFieldChange.
                    updateRegistration(1, viewModelRingDataCollectStatus)

                    val viewModelRingDataCollectStatusGet =
                        viewModelRingDataCollectStatus?.get() ?: false
                    if (dirtyFlags and 0x62L != 0L) {
                        dirtyFlags =
                            if (viewModelRingDataCollectStatusGet) dirtyFlags or 0x400L else dirtyFlags or 0x200L
                    }
                    // drawable resource ids for collected / not collected
                    collectStatusBackground = if (viewModelRingDataCollectStatusGet) {
                        R.drawable.ic_item_collected
                    } else {
                        R.drawable.ic_item_uncollected
                    }
                }

                // Heat is observed through slot 3 even though it comes from ringData, and its bit
                // is 0x8.
                if (dirtyFlags and 0x68L != 0L) {
                    // read viewModel.ringData.heat
                    val viewModelRingDataHeat: ObservableDouble?
                    if (viewModelRingData != null) {
                        viewModelRingDataHeat = viewModelRingData.heat
                    } else {
                        viewModelRingDataHeat = null
                    }
                    updateRegistration(3, viewModelRingDataHeat)

                    // safeUnbox makes a null heat 0.0, so the text becomes "0.0万".
                    val viewModelRingDataHeatGet = safeUnbox(viewModelRingDataHeat?.get())
                    // read (viewModel.ringData.heat.get()) + "万"
                    stringValueOfViewModelRingDataHeatGet =
                        viewModelRingDataHeatGet.toString() + "万"
                }
            }
            // select is read from viewModel, so bit 0x4 alone never touches ringData.
            if (dirtyFlags and 0x64L != 0L) {
                // read viewModel.select
                val viewModelSelect: ObservableBoolean?
                if (viewModel != null) {
                    viewModelSelect = viewModel.select
                } else {
                    viewModelSelect = null
                }
                // Slot 2 must match the select case in onFieldChange.
                updateRegistration(2, viewModelSelect)

                viewModelSelectGet = viewModelSelect?.get() ?: false
                // read !viewModel.select.get()
                notViewModelSelectGet = !viewModelSelectGet
            }
        }
        // Radius and click scaling depend on no data, so they run only on full invalidation.
        if (dirtyFlags and 0x40L != 0L) {
            bindClickScale(itemSet, 0.8f)
            ViewBindingAdapter.setRadius(mboundView1, 5.0f)
            bindClickScale(ringItemCollect, 0.8f)
            bindClickScale(ringItemDownload, 0.8f)
            bindClickScale(ringItemRing, 0.8f)
            bindClickScale(ringItemRingBackMusic, 0.8f)
        }
        // All five click targets receive the same listener instance, null included.
        if (dirtyFlags and 0x50L != 0L) {
            ViewBindingAdapter.bindOnClick(itemSet, onItemClickListener)
            ViewBindingAdapter.bindOnClick(ringItemCollect, onItemClickListener)
            ViewBindingAdapter.bindOnClick(ringItemDownload, onItemClickListener)
            ViewBindingAdapter.bindOnClick(ringItemRing, onItemClickListener)
            ViewBindingAdapter.bindOnClick(ringItemRingBackMusic, onItemClickListener)
        }
        // Same mask as the plain-field reads, so these four views change only with a new item or a
        // full invalidation.
        if (dirtyFlags and 0x60L != 0L) {
            CommonBindingAdapter.bindImageUrl(mboundView1, viewModelRingDataImgurl, null)
            TextViewBindingAdapter.setText(mboundView2, viewModelRingDataName)
            TextViewBindingAdapter.setText(mboundView3, viewModelRingDataAuthor)
            setTimeFormat(mboundView4, viewModelRingDataDurationSafeUnbox)
        }
        if (dirtyFlags and 0x61L != 0L) {
            mboundView11.setBackgroundResource(downloadStatusBackground)
        }
        // One select value drives both views with opposite sense, so exactly one of them is
        // visible.
        if (dirtyFlags and 0x64L != 0L) {
            CommonBindingAdapter.bindVisible(mboundView14, notViewModelSelectGet)
            CommonBindingAdapter.bindVisible(mboundView7, viewModelSelectGet)
        }
        if (dirtyFlags and 0x68L != 0L) {
            TextViewBindingAdapter.setText(mboundView5, stringValueOfViewModelRingDataHeatGet)
        }
        // Uses the drawable id chosen in the collect branch under the same mask 0x62.
        if (dirtyFlags and 0x62L != 0L) {
            mboundView9.setBackgroundResource(collectStatusBackground)
        }
    }

    /**
     * Both null, so mapBindings works without included layouts or id-only views.
     */
    companion object {
        @Nullable
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null

        @Nullable
        private val sViewsWithIds: SparseIntArray? = null
    }
}
