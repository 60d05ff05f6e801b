package com.welsalia.ldx.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import adapter.ViewBindingAdapter
import com.welsalia.ldx.data.adapter.bindClickScale
import com.welsalia.ldx.data.bean.LiveWallpaperData
import com.welsalia.ldx.module.live_wallpaper.LiveWallpaperViewModel
import bindingadapter.CommonBindingAdapter

/**
 * Binds the live wallpaper detail page: counters, three state icons, shared click handling, and an
 * overlay tied to the video status. The 6 passed up is the number of observed fields, matching ids
 * 0 to 5 in onFieldChange.
 */
class ItemViewpager2LiveWallpaperDetailsBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View, indices: Array<Any?>
) : ItemViewpager2LiveWallpaperDetailsBinding(
    bindingComponent,
    root,
    6,
    indices[11] as ImageView,
    indices[5] as TextView,
    indices[4] as TextView,
    indices[3] as TextView,
    indices[6] as TextView,
    indices[7] as TextView,
    indices[10] as Button,
    indices[9] as Button,
    indices[12] as VideoView,
    indices[1] as RelativeLayout
) {

    /**
     * mapBindings collects 13 views. Indices 11 and 12 are found through sViewsWithIds, and the
     * rest through their binding tags.
     */
    constructor(
        bindingComponent: DataBindingComponent?, root: View
    ) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds))

    /**
     * This starting value is replaced straight away by invalidateAll in init.
     */
    private var mDirtyFlags: Long = -1

    private val mboundView0: FrameLayout
    private val mboundView2: ImageView
    private val mboundView8: LinearLayout

    init {
        // Each tag was only needed so mapBindings could find the view. Clearing it leaves the tag
        // free for other use.
        this.liveWallpaperDownload.tag = null
        this.liveWallpaperSetCollect.tag = null
        this.liveWallpaperSetLike.tag = null
        this.liveWallpaperSetRing.tag = null
        this.liveWallpaperSetRingBackMusic.tag = null
        this.mboundView0 = (indices[0] as FrameLayout).apply {
            this.tag = null
        }
        this.mboundView2 = (indices[2] as ImageView).apply {
            this.tag = null
        }
        this.mboundView8 = (indices[8] as LinearLayout).apply {
            this.tag = null
        }
        this.setCallShow.tag = null
        this.setWallpaper.tag = null
        this.videoPause.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Returns false for any id this layout does not declare, so the caller can tell it was not
     * applied. The same ids go to notifyPropertyChanged in the setters.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            18 -> setOnItemClickListener(variable as View.OnClickListener?)
            23 -> setViewModel(variable as LiveWallpaperData?)
            12 -> setLiveViewModel(variable as LiveWallpaperViewModel?)
            else -> return false
        }
        return true
    }

    /**
     * Assigns rather than ORs in 0x200. Every mask tested in executeBindings includes 0x200, so
     * this one bit forces a complete bind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200L
        }
        requestRebind()
    }

    override fun setLiveViewModel(liveViewModel: LiveWallpaperViewModel?) {
        this.mLiveViewModel = liveViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Ids 0 to 5 match the updateRegistration and updateLiveDataRegistration slots in
     * executeBindings. Returning true makes the base class schedule a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, any: Any?, actionId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeLiveViewModelOVideoStatus(
                any as MutableLiveData<Boolean?>, actionId
            )

            1 -> return onChangeViewModelDownloadStatus(
                any as ObservableBoolean, actionId
            )

            2 -> return onChangeViewModelCollectStatus(
                any as ObservableBoolean, actionId
            )

            3 -> return onChangeViewModelLike(
                any as ObservableInt, actionId
            )

            4 -> return onChangeViewModelCollect(
                any as ObservableInt, actionId
            )

            5 -> return onChangeViewModelLikeStatus(
                any as ObservableBoolean, actionId
            )
        }
        return false
    }

    private fun onChangeLiveViewModelOVideoStatus(
        liveViewModelOVideoStatus: MutableLiveData<Boolean?>, actionId: Int
    ): Boolean {
        // Only a change reported with action id 0 marks the field dirty. Anything else returns
        // false and triggers no rebind.
        if (actionId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelDownloadStatus(
        viewModelDownloadStatus: ObservableBoolean, actionId: Int
    ): Boolean {
        if (actionId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelCollectStatus(
        viewModelCollectStatus: ObservableBoolean, actionId: Int
    ): Boolean {
        if (actionId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelLike(
        viewModelLike: ObservableInt, actionId: Int
    ): Boolean {
        if (actionId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelCollect(
        viewModelCollect: ObservableInt, actionId: Int
    ): Boolean {
        if (actionId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelLikeStatus(
        viewModelLikeStatus: ObservableBoolean, actionId: Int
    ): Boolean {
        if (actionId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    /**
     * Dirty bits: 0x1 oVideoStatus, 0x2 downloadStatus, 0x4 collectStatus, 0x8 like, 0x10 collect,
     * 0x20 likeStatus, 0x40 listener, 0x80 viewModel, 0x100 liveViewModel, 0x200 full bind.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        // Snapshot and clear under the lock. A change that arrives while binding sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val onItemClickListener = this.mOnItemClickListener
        val viewModel = this.mViewModel
        val liveViewModelLiveViewModel = this.mLiveViewModel
        var drawableLiveWallpaperDownloadAndroidDrawableDrawable: Drawable? = null
        var drawableLiveWallpaperSetCollectAndroidDrawableDrawable: Drawable? = null
        var drawableLiveWallpaperSetLikeAndroidDrawableDrawable: Drawable? = null
        var viewModelLikeJava: String? = null
        var viewModelCollectJava: String? = null
        var liveViewModelLiveViewModel1 = false

        // 0x2be is the full-bind bit, the viewModel bit, and the five viewModel field bits. Values
        // are computed here and applied to views below.
        if (dirtyFlags and 0x2beL != 0L) {
            if (dirtyFlags and 0x282L != 0L) {
                // read viewModel.downloadStatus
                val viewModelDownloadStatusViewModelDownload: ObservableBoolean? = viewModel?.downloadStatus
                // Moves the listener onto the current viewModel's field, or drops it when
                // viewModel is null. This keeps a replaced viewModel from dirtying this binding.
                updateRegistration(1, viewModelDownloadStatusViewModelDownload)
                // With no viewModel or field, the status counts as false and the non-downloaded
                // icon is chosen.
                val downloadStatusLiveWallpaperDownload = viewModelDownloadStatusViewModelDownload?.get() ?: false
                if (dirtyFlags and 0x282L != 0L) {
                    if (downloadStatusLiveWallpaperDownload) {
                        dirtyFlags = dirtyFlags or 0x800L
                    } else {
                        dirtyFlags = dirtyFlags or 0x400L
                    }
                }
                drawableLiveWallpaperDownloadAndroidDrawableDrawable =
                    AppCompatResources.getDrawable(
                        this.liveWallpaperDownload.context, if (downloadStatusLiveWallpaperDownload) 2131231106 else 2131231109
                    )
            }
            if (dirtyFlags and 0x284L != 0L) {
                // read viewModel.collectStatus
                val collectStatusViewModelCollectStatus: ObservableBoolean? = viewModel?.collectStatus
                updateRegistration(2, collectStatusViewModelCollectStatus)
                val collectStatusLike = collectStatusViewModelCollectStatus?.get() ?: false
                if (dirtyFlags and 0x284L != 0L) {
                    if (collectStatusLike) {
                        dirtyFlags = dirtyFlags or 0x2000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x1000L
                    }
                }
                drawableLiveWallpaperSetCollectAndroidDrawableDrawable =
                    AppCompatResources.getDrawable(
                        if (collectStatusLike) {
                            this.liveWallpaperSetCollect.context
                        } else {
                            this.liveWallpaperSetCollect.context
                        }, if (collectStatusLike) {
                            2131231105
                        } else {
                            2131231108
                        }
                    )
            }
            if (dirtyFlags and 0x288L != 0L) {
                var viewModelLikeViewModelLike: ObservableInt? = null
                var viewModelLikeJava1 = 0
                if (viewModel != null) {
                    // read viewModel.like
                    viewModelLikeViewModelLike = viewModel.like
                }
                updateRegistration(3, viewModelLikeViewModelLike)

                if (viewModelLikeViewModelLike != null) {
                    // read viewModel.like.get()
                    viewModelLikeJava1 = viewModelLikeViewModelLike.get()
                }
                // A missing viewModel or field shows "0". For example, like.get() of 12 gives
                // "12".
                viewModelLikeJava = viewModelLikeJava1.toString() + ""
            }
            if (dirtyFlags and 0x290L != 0L) {
                var viewModelCollectViewModelCollect: ObservableInt? = null
                var viewModelCollectJava1 = 0
                if (viewModel != null) {
                    // read viewModel.collect
                    viewModelCollectViewModelCollect = viewModel.collect
                }
                updateRegistration(4, viewModelCollectViewModelCollect)

                if (viewModelCollectViewModelCollect != null) {
                    // read viewModel.collect.get()
                    viewModelCollectJava1 = viewModelCollectViewModelCollect.get()
                }
                viewModelCollectJava = viewModelCollectJava1.toString() + ""
            }
            if (dirtyFlags and 0x2a0L != 0L) {
                var likeStatusViewModelLikeStatus: ObservableBoolean? = null
                if (viewModel != null) {
                    // read viewModel.likeStatus
                    likeStatusViewModelLikeStatus = viewModel.likeStatus
                }
                updateRegistration(5, likeStatusViewModelLikeStatus)
                // read viewModel.likeStatus.get()
                val likeStatusLiveWallpaperSetLike = likeStatusViewModelLikeStatus?.get() ?: false
                if (dirtyFlags and 0x2a0L != 0L) {
                    if (likeStatusLiveWallpaperSetLike) {
                        dirtyFlags = dirtyFlags or 0x8000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x4000L
                    }
                }
                drawableLiveWallpaperSetLikeAndroidDrawableDrawable =
                    AppCompatResources.getDrawable(
                        if (likeStatusLiveWallpaperSetLike) {
                            this.liveWallpaperSetLike.context
                        } else {
                            this.liveWallpaperSetLike.context
                        }, if (likeStatusLiveWallpaperSetLike) {
                            2131231107
                        } else {
                            2131231110
                        }
                    )
            }
        }

        // 0x301 covers the full-bind bit, the liveViewModel bit, and oVideoStatus. A null
        // liveViewModel or a null value unboxes to false, so mboundView2 is shown.
        val liveViewModelDirtyFlags = dirtyFlags and 0x301L
        if (liveViewModelDirtyFlags != 0L) {
            // read liveViewModel.oVideoStatus
            val liveViewModelOVideoStatusLiveViewModel = liveViewModelLiveViewModel?.oVideoStatus
            // LiveData changes reach onFieldChange id 0 only while this binding has a lifecycle
            // owner.
            updateLiveDataRegistration(0, liveViewModelOVideoStatusLiveViewModel)

            // mboundView2 is shown while oVideoStatus is not true
            liveViewModelLiveViewModel1 =
                !ViewDataBinding.safeUnbox(liveViewModelOVideoStatusLiveViewModel?.value)
        }
        // No setter sets 0x200, so the 0.8 click scale and the 30 corner radius run only on a full
        // bind.
        if (dirtyFlags and 0x200L != 0L) {
            bindClickScale(this.liveWallpaperDownload, 0.8f)
            bindClickScale(this.liveWallpaperSetCollect, 0.8f)
            bindClickScale(this.liveWallpaperSetLike, 0.8f)
            bindClickScale(this.liveWallpaperSetRing, 0.8f)
            bindClickScale(this.liveWallpaperSetRingBackMusic, 0.8f)
            ViewBindingAdapter.setRadius(this.mboundView8, 30f)
            bindClickScale(this.setCallShow, 0.8f)
            bindClickScale(this.setWallpaper, 0.8f)
        }
        if (dirtyFlags and 0x282L != 0L) {
            this.liveWallpaperDownload.setCompoundDrawablesWithIntrinsicBounds(
                null, drawableLiveWallpaperDownloadAndroidDrawableDrawable, null, null
            )
        }
        // All eight controls share one listener, which must tell them apart by the clicked view.
        if (dirtyFlags and 0x240L != 0L) {
            ViewBindingAdapter.bindOnClick(this.liveWallpaperDownload, onItemClickListener)
            ViewBindingAdapter.bindOnClick(this.liveWallpaperSetCollect, onItemClickListener)
            ViewBindingAdapter.bindOnClick(this.liveWallpaperSetLike, onItemClickListener)
            ViewBindingAdapter.bindOnClick(this.liveWallpaperSetRing, onItemClickListener)
            ViewBindingAdapter.bindOnClick(this.liveWallpaperSetRingBackMusic, onItemClickListener)
            ViewBindingAdapter.bindOnClick(this.setCallShow, onItemClickListener)
            ViewBindingAdapter.bindOnClick(this.setWallpaper, onItemClickListener)
            ViewBindingAdapter.bindOnClick(this.videoPause, onItemClickListener)
        }
        if (dirtyFlags and 0x290L != 0L) {
            TextViewBindingAdapter.setText(
                this.liveWallpaperSetCollect, viewModelCollectJava
            )
        }
        if (dirtyFlags and 0x284L != 0L) {
            this.liveWallpaperSetCollect.setCompoundDrawablesWithIntrinsicBounds(
                null, drawableLiveWallpaperSetCollectAndroidDrawableDrawable, null, null
            )
        }
        if (dirtyFlags and 0x288L != 0L) {
            TextViewBindingAdapter.setText(
                this.liveWallpaperSetLike, viewModelLikeJava
            )
        }
        if (dirtyFlags and 0x2a0L != 0L) {
            this.liveWallpaperSetLike.setCompoundDrawablesWithIntrinsicBounds(
                null, drawableLiveWallpaperSetLikeAndroidDrawableDrawable, null, null
            )
        }
        if (liveViewModelDirtyFlags != 0L) {
            CommonBindingAdapter.bindVisible(this.mboundView2, liveViewModelLiveViewModel1)
        }
    }

    /**
     * Sets 0x80, which every viewModel mask includes, so all counters and icons are recomputed and
     * re-registered. notifyPropertyChanged and the scheduled rebind follow.
     */
    override fun setViewModel(viewModel: LiveWallpaperData?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(23)
        super.requestRebind()
    }

    /**
     * Rebinds only the click handlers, through the 0x240 mask.
     */
    override fun setOnItemClickListener(onItemClickListener: View.OnClickListener?) {
        this.mOnItemClickListener = onItemClickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(18)
        super.requestRebind()
    }

    companion object {
        private val sIncludes = null as ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds = SparseIntArray().apply {
            put(2131362438, 11)
            put(2131363487, 12)
        }
    }
}
