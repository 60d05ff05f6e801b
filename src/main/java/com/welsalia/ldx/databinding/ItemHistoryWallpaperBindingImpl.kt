/*
 * Binds one history item, a History with its nested HistoryData, onto 17 views: cover images,
 * name, author, duration and heat texts, collect and download icons, a pair of selection views and
 * five click targets that share one listener. Each input change sets a bit in mDirtyFlags under
 * the object lock and asks for a rebind, and executeBindings later takes and clears the bits and
 * refreshes only the views whose bits are set. Bits 0x1, 0x2, 0x4 and 0x8 belong to the
 * observables download status, heat, collect status and select, 0x10 to the listener, 0x20 to the
 * viewModel and 0x40 to a full invalidation. The four observables are watched through local field
 * slots 0 to 3, which executeBindings registers with updateRegistration and onFieldChange maps
 * back to bits.
 */
package com.welsalia.ldx.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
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
import com.welsalia.ldx.data.bean.History
import com.welsalia.ldx.data.bean.HistoryData
import adapter.ViewBindingAdapter

/**
 * 历史壁纸item
 */
class ItemHistoryWallpaperBindingImpl : ItemHistoryWallpaperBinding {
    /**
     * Visible only while viewModel.select is true, and mboundView16 gets the opposite visibility.
     */
    @NonNull
    private val mboundView10: LinearLayout

    /**
     * Its background switches between the collected and uncollected drawables on bit 0x4.
     */
    @NonNull
    private val mboundView12: ImageView

    /**
     * Its background switches between the downloaded and undownloaded drawables on bit 0x1.
     */
    @NonNull
    private val mboundView14: ImageView

    /**
     * Visible only while viewModel.select is false.
     */
    @NonNull
    private val mboundView16: View

    // views
    @NonNull
    private val mboundView0: FrameLayout

    /**
     * Shows the image from HistoryData.url, with corner radius 8 set on full invalidation.
     */
    @NonNull
    private val mboundView2: ImageView

    /**
     * Visible unless HistoryData.type is 0, so a null type also shows it.
     */
    @NonNull
    private val mboundView3: LinearLayout

    /**
     * Shows the image from HistoryData.imgurl, with corner radius 5.
     */
    @NonNull
    private val mboundView4: ImageView

    /**
     * Holds HistoryData.name.
     */
    @NonNull
    private val mboundView5: TextView

    /**
     * Holds HistoryData.author.
     */
    @NonNull
    private val mboundView6: TextView

    /**
     * Gets the duration through setTimeFormat, with a null duration passed as 0.
     */
    @NonNull
    private val mboundView7: TextView

    /**
     * Holds the heat text built from the heat observable.
     */
    @NonNull
    private val mboundView8: TextView
    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true even before the
     * constructor's invalidateAll narrows it to 0x40. Every read and write goes through
     * synchronized(this).
     */
    private var mDirtyFlags: Long = -1

    /**
     * mapBindings collects the 17 bound views of root into an array indexed by binding position,
     * and the null sIncludes and sViewsWithIds add no included layouts and no id-only views.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            17,
            sIncludes,
            sViewsWithIds
        )
    ) {
    }

    /**
     * The 4 is the count of observable slots, matching localFieldId 0 to 3 in onFieldChange, and
     * the views at positions 9, 11, 13, 15 and 1 go to the superclass, which holds the named views
     * used below such as itemSet.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent, root, 4,
        bindings[9] as LinearLayout,
        bindings[11] as LinearLayout,
        bindings[13] as LinearLayout,
        bindings[15] as LinearLayout,
        bindings[1] as LinearLayout
    ) {
        // The tags carried the layout's binding markers that mapBindings relied on, so they are
        // cleared once each view is captured.
        itemSet.setTag(null)
        mboundView0 = bindings[0] as FrameLayout
        mboundView0.setTag(null)
        mboundView10 = bindings[10] as LinearLayout
        mboundView10.setTag(null)
        mboundView12 = bindings[12] as ImageView
        mboundView12.setTag(null)
        mboundView14 = bindings[14] as ImageView
        mboundView14.setTag(null)
        mboundView16 = bindings[16] as View
        mboundView16.setTag(null)
        mboundView2 = bindings[2] as ImageView
        mboundView2.setTag(null)
        mboundView3 = bindings[3] as LinearLayout
        mboundView3.setTag(null)
        mboundView4 = bindings[4] as ImageView
        mboundView4.setTag(null)
        mboundView5 = bindings[5] as TextView
        mboundView5.setTag(null)
        mboundView6 = bindings[6] as TextView
        mboundView6.setTag(null)
        mboundView7 = bindings[7] as TextView
        mboundView7.setTag(null)
        mboundView8 = bindings[8] as TextView
        mboundView8.setTag(null)
        ringItemCollect.setTag(null)
        ringItemDownload.setTag(null)
        ringItemRing.setTag(null)
        setStaticWallpaper.setTag(null)
        // setRootTag ties this binding to the root view so the binding can be looked up from that
        // view.
        setRootTag(root)
        // Replaces the initial -1 with 0x40 and schedules the first pass, which is the only pass
        // that applies the radii and click scaling.
        invalidateAll()
    }

    /**
     * True while any bit is waiting for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Assigns rather than ORs, because every mask tested in executeBindings contains 0x40, so this
     * single bit re-runs every branch.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    /**
     * Called when a registered observable fires. localFieldId is the slot given to
     * updateRegistration, so these cases must stay in step with the slot numbers used in
     * executeBindings. A true result makes the base class request a rebind, and an unknown slot
     * returns false.
     */
    override fun onFieldChange(
        localFieldId: Int,
        observable: Any,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelHistoryDataDownloadStatus(
                observable as ObservableBoolean,
                fieldId
            )
            1 -> return onChangeViewModelHistoryDataHeat(observable as ObservableDouble, fieldId)
            2 -> return onChangeViewModelHistoryDataCollectStatus(
                observable as ObservableBoolean,
                fieldId
            )
            3 -> return onChangeViewModelSelect(observable as ObservableBoolean, fieldId)
        }
        return false
    }

    /**
     * An ObservableBoolean reports fieldId 0 when its value is set, and other ids are ignored. Bit
     * 0x1 later re-reads only the download branch, mask 0x61.
     */
    private fun onChangeViewModelHistoryDataDownloadStatus(
        ViewModelHistoryDataDownloadStatus: ObservableBoolean,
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
     * Bit 0x2 re-reads only the heat branch, mask 0x62, which rebuilds the text in mboundView8.
     */
    private fun onChangeViewModelHistoryDataHeat(
        ViewModelHistoryDataHeat: ObservableDouble,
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
     * Bit 0x4 re-reads only the collect branch, mask 0x64, which swaps the background of
     * mboundView12.
     */
    private fun onChangeViewModelHistoryDataCollectStatus(
        ViewModelHistoryDataCollectStatus: ObservableBoolean,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x8 re-reads only viewModel.select, mask 0x68, which flips the visibility of
     * mboundView10 and mboundView16.
     */
    private fun onChangeViewModelSelect(ViewModelSelect: ObservableBoolean, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * The listener and the viewModel are the variables this class itself notifies. Any
     * other id returns false, so the caller knows this binding has no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.onItemClickListener == variableId) {
            setOnItemClickListener(variable as View.OnClickListener?)
        } else if (BR.viewModel == variableId) {
            setViewModel(variable as History?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x10 lies outside the data mask 0x6f, so a new listener re-reads no data and triggers
     * only the 0x50 branch that rebinds the five click targets.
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
     * Bit 0x20 lies in every data mask, so a new History re-reads all fields and moves the four
     * observable registrations onto the new objects. A null viewModel leaves the defaults: null
     * texts and urls, false states and "0.0万" heat.
     */
    override fun setViewModel(viewModel: History?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    override fun executeBindings() {
        // Copies and clears the flags in one locked step, so a change arriving during this pass
        // sets a fresh bit for the next pass instead of being wiped out.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val onItemClickListener: View.OnClickListener? = mOnItemClickListener
        val viewModel: History? = mViewModel
        // These defaults stand when viewModel or historyData is null: false flags, 0 resource ids,
        // null strings and 0 duration.
        var viewModelHistoryDataTypeZero = false
        var viewModelHistoryDataTypeNotZero = false
        var downloadStatusBackground = 0
        var collectStatusBackground = 0
        var notViewModelSelectGet = false
        var stringValueOfViewModelHistoryDataHeatGet: String? = null
        var viewModelHistoryDataUrl: String? = null
        var viewModelHistoryDataName: String? = null
        var viewModelHistoryDataImgurl: String? = null
        var viewModelHistoryDataAuthor: String? = null
        var viewModelSelectGet = false
        var viewModelHistoryDurationSafeUnbox = 0
        // Each bit except the listener bit 0x10 needs the view model, so 0x10 alone skips all
        // reads.
        if (dirtyFlags and 0x6fL != 0L) {
            // 0x67 leaves out only the select bit 0x8, since select is read from viewModel and not
            // from historyData.
            if (dirtyFlags and 0x67L != 0L) {
                // read viewModel.historyData
                val viewModelHistoryData: HistoryData?
                if (viewModel != null) {
                    viewModelHistoryData = viewModel.historyData
                } else {
                    viewModelHistoryData = null
                }
                // url, type, name, duration, imgurl and author are not registered for changes, so
                // they are re-read only when invalidateAll or setViewModel sets 0x60.
                if (dirtyFlags and 0x60L != 0L) {
                    var viewModelHistoryDataType: Int? = null
                    var viewModelHistoryDataDuration: Int? = null
                    if (viewModelHistoryData != null) {
                        viewModelHistoryDataUrl = viewModelHistoryData.url
                        viewModelHistoryDataType = viewModelHistoryData.type
                        viewModelHistoryDataName = viewModelHistoryData.name
                        viewModelHistoryDataDuration = viewModelHistoryData.duration
                        viewModelHistoryDataImgurl = viewModelHistoryData.imgurl
                        viewModelHistoryDataAuthor = viewModelHistoryData.author
                    }
                    // safeUnbox turns a null duration into 0.
                    viewModelHistoryDurationSafeUnbox = safeUnbox(viewModelHistoryDataDuration)
                    // For example, type 0 sets TypeZero true, which shows setStaticWallpaper and
                    // hides mboundView3, while type 2 or a null type does the reverse.
                    viewModelHistoryDataTypeZero =
                        viewModelHistoryDataType != null && viewModelHistoryDataType == 0
                    viewModelHistoryDataTypeNotZero = !viewModelHistoryDataTypeZero
                }
                if (dirtyFlags and 0x61L != 0L) {
                    // read viewModel.historyData.downloadStatus
                    val viewModelHistoryDataDownloadStatus: ObservableBoolean?
                    if (viewModelHistoryData != null) {
                        viewModelHistoryDataDownloadStatus =
                            viewModelHistoryData.downloadStatus
                    } else {
                        viewModelHistoryDataDownloadStatus = null
                    }
                    // Moves slot 0's listener onto the current downloadStatus object and drops the
                    // one from the previous item, and a null observable just leaves the slot
                    // unregistered.
                    updateRegistration(0, viewModelHistoryDataDownloadStatus)

                    // A missing observable reads as false, so the undownloaded icon is shown.
                    val viewModelHistoryDataDownloadStatusGet =
                        viewModelHistoryDataDownloadStatus?.get() ?: false
                    if (dirtyFlags and 0x61L != 0L) {
                        dirtyFlags =
                            if (viewModelHistoryDataDownloadStatusGet) dirtyFlags or 0x400L else dirtyFlags or 0x200L
                    }
                    // drawable resource ids for downloaded / not downloaded
                    downloadStatusBackground =
                        if (viewModelHistoryDataDownloadStatusGet) R.drawable.ic_item_downloaded else R.drawable.ic_item_undownloaded
                }
                if (dirtyFlags and 0x62L != 0L) {
                    // read viewModel.historyData.heat
                    val viewModelHistoryDataHeat: ObservableDouble?
                    if (viewModelHistoryData != null) {
                        viewModelHistoryDataHeat = viewModelHistoryData.heat
                    } else {
                        viewModelHistoryDataHeat = null
                    }
                    // Slot 1 must match the heat case in onFieldChange.
                    updateRegistration(1, viewModelHistoryDataHeat)

                    // For example, a heat of 1.5 becomes "1.5万", and a null heat unboxes to 0.0
                    // and shows "0.0万".
                    val viewModelHistoryDataHeatGet = safeUnbox(viewModelHistoryDataHeat?.get())
                    // read (viewModel.historyData.heat.get()) + "万"
                    stringValueOfViewModelHistoryDataHeatGet =
                        viewModelHistoryDataHeatGet.toString() + "万"
                }
                if (dirtyFlags and 0x64L != 0L) {
                    // read viewModel.historyData.collectStatus
                    val viewModelHistoryDataCollectStatus: ObservableBoolean?
                    if (viewModelHistoryData != null) {
                        viewModelHistoryDataCollectStatus =
                            viewModelHistoryData.collectStatus
                    } else {
                        viewModelHistoryDataCollectStatus = null
                    }
                    // Slot 2 must match the collect-status case in onFieldChange.
                    updateRegistration(2, viewModelHistoryDataCollectStatus)

                    val viewModelHistoryDataCollectStatusGet =
                        viewModelHistoryDataCollectStatus?.get() ?: false
                    if (dirtyFlags and 0x64L != 0L) {
                        dirtyFlags =
                            if (viewModelHistoryDataCollectStatusGet) dirtyFlags or 0x100L else dirtyFlags or 0x80L
                    }
                    // drawable resource ids for collected / not collected
                    collectStatusBackground =
                        if (viewModelHistoryDataCollectStatusGet) R.drawable.ic_item_collected else R.drawable.ic_item_uncollected
                }
            }
            // select sits on viewModel, so it is handled outside the historyData block, and bit
            // 0x8 alone never touches historyData.
            if (dirtyFlags and 0x68L != 0L) {
                // read viewModel.select
                val viewModelSelect: ObservableBoolean?
                if (viewModel != null) {
                    viewModelSelect = viewModel.select
                } else {
                    viewModelSelect = null
                }
                // Slot 3 must match the select case in onFieldChange.
                updateRegistration(3, viewModelSelect)

                viewModelSelectGet = viewModelSelect?.get() ?: false
                // read !viewModel.select.get()
                notViewModelSelectGet = !viewModelSelectGet
            }
        }
        // Radii and click scaling depend on no data, so they run only on a full invalidation.
        if (dirtyFlags and 0x40L != 0L) {
            bindClickScale(itemSet, 0.8f)
            ViewBindingAdapter.setRadius(mboundView2, 8.0f)
            ViewBindingAdapter.setRadius(mboundView4, 5.0f)
            bindClickScale(ringItemCollect, 0.8f)
            bindClickScale(ringItemDownload, 0.8f)
            bindClickScale(ringItemRing, 0.8f)
            ViewBindingAdapter.setRadius(setStaticWallpaper, 8.0f)
        }
        // The same listener instance goes to all five click targets, null included.
        if (dirtyFlags and 0x50L != 0L) {
            ViewBindingAdapter.bindOnClick(itemSet, onItemClickListener)
            ViewBindingAdapter.bindOnClick(ringItemCollect, onItemClickListener)
            ViewBindingAdapter.bindOnClick(ringItemDownload, onItemClickListener)
            ViewBindingAdapter.bindOnClick(ringItemRing, onItemClickListener)
            ViewBindingAdapter.bindOnClick(setStaticWallpaper, onItemClickListener)
        }
        // Both views read the same select value with opposite sense, so exactly one of them is
        // visible.
        if (dirtyFlags and 0x68L != 0L) {
            CommonBindingAdapter.bindVisible(mboundView10, viewModelSelectGet)
            CommonBindingAdapter.bindVisible(mboundView16, notViewModelSelectGet)
        }
        // Uses the resource id picked in the collect branch, whose mask 0x64 matches here.
        if (dirtyFlags and 0x64L != 0L) {
            mboundView12.setBackgroundResource(collectStatusBackground)
        }
        if (dirtyFlags and 0x61L != 0L) {
            mboundView14.setBackgroundResource(downloadStatusBackground)
        }
        // This mask matches the 0x60 reads, so these views refresh only when the item itself is
        // replaced or everything is invalidated.
        if (dirtyFlags and 0x60L != 0L) {
            CommonBindingAdapter.bindImageUrl(mboundView2, viewModelHistoryDataUrl, null)
            CommonBindingAdapter.bindVisible(mboundView3, viewModelHistoryDataTypeNotZero)
            CommonBindingAdapter.bindImageUrl(mboundView4, viewModelHistoryDataImgurl, null)
            TextViewBindingAdapter.setText(mboundView5, viewModelHistoryDataName)
            TextViewBindingAdapter.setText(mboundView6, viewModelHistoryDataAuthor)
            setTimeFormat(mboundView7, viewModelHistoryDurationSafeUnbox)
            CommonBindingAdapter.bindVisible(setStaticWallpaper, viewModelHistoryDataTypeZero)
        }
        // Applies the heat string built in the 0x62 branch.
        if (dirtyFlags and 0x62L != 0L) {
            TextViewBindingAdapter.setText(mboundView8, stringValueOfViewModelHistoryDataHeatGet)
        }
    }

    /**
     * Both values are null, so mapBindings gets no included layouts and no id-only views.
     */
    companion object {
        @Nullable
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null

        @Nullable
        private val sViewsWithIds: SparseIntArray? = null
    }
}
