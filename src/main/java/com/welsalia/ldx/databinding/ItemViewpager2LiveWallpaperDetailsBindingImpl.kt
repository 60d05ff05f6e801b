/*
 * Binds a live-wallpaper detail page to a LiveWallpaperData item, a LiveWallpaperViewModel and one
 * click listener. Setters and observable-change callbacks only set bits in a shared dirty-flag
 * word under the object lock and request a rebind. executeBindings later snapshots and clears that
 * word, then refreshes only the views whose input bits are set. Download, collect and like states
 * choose the drawables, and the like and collect counts become button text. The LiveData video
 * status toggles a cover image. Each observable read re-registers its listener, so replacing the
 * item moves observation to the new item's fields.
 */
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
import com.welsalia.ldx.BR
import com.welsalia.ldx.R
import com.welsalia.ldx.data.adapter.bindClickScale
import com.welsalia.ldx.data.bean.LiveWallpaperData
import com.welsalia.ldx.module.live_wallpaper.LiveWallpaperViewModel
import bindingadapter.CommonBindingAdapter

/**
 * The private constructor casts the view array produced by mapBindings. Slots 0 to 10 are the
 * bound views found by their layout tags, and slots 11 and 12 are the id-only views listed in
 * sViewsWithIds, so every cast here depends on that slot order.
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
     * Public entry point: mapBindings walks root and fills an array of 13 slots, which the private
     * constructor then casts.
     */
    constructor(
        bindingComponent: DataBindingComponent?, root: View
    ) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds))

    /**
     * Bit layout: 0x1 oVideoStatus, 0x2 downloadStatus, 0x4 collectStatus, 0x8 like, 0x10 collect,
     * 0x20 likeStatus, 0x40 listener, 0x80 viewModel, 0x100 liveViewModel, 0x200 full rebind. It
     * starts as -1 (all bits set), so the binding reports pending work until init resets it.
     */
    private var mDirtyFlags: Long = -1

    private val mboundView0: FrameLayout
    private val mboundView2: ImageView
    private val mboundView8: LinearLayout

    init {
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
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
        // The rebind is requested only after every view field is assigned, because executeBindings
        // dereferences all of them.
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Returns false for a variable id this layout does not declare, so the caller can tell the
     * value was ignored; a value of the wrong type fails the cast instead.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.onItemClickListener -> setOnItemClickListener(variable as View.OnClickListener?)
            BR.viewModel -> setViewModel(variable as LiveWallpaperData?)
            BR.liveViewModel -> setLiveViewModel(variable as LiveWallpaperViewModel?)
            else -> return false
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x200 is part of every mask in executeBindings, so it alone
            // forces every view to refresh, including the constant click-scale and radius setup.
            mDirtyFlags = 0x200L
        }
        requestRebind()
    }

    override fun setLiveViewModel(liveViewModel: LiveWallpaperViewModel?) {
        this.mLiveViewModel = liveViewModel
        synchronized(this) {
            // Bit 0x100 reaches only the 0x301 mask. Swapping the LiveWallpaperViewModel therefore
            // re-registers oVideoStatus and redraws the cover visibility without touching the item
            // views.
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(BR.liveViewModel)
        super.requestRebind()
    }

    /**
     * True while any bit is set, including the initial -1 before init runs.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Dispatches by the local field id passed to updateRegistration or updateLiveDataRegistration
     * in executeBindings; returning true tells the library to schedule a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeLiveViewModelOVideoStatus(
                `object` as MutableLiveData<Boolean?>, fieldId
            )

            1 -> return onChangeViewModelDownloadStatus(
                `object` as ObservableBoolean, fieldId
            )

            2 -> return onChangeViewModelCollectStatus(
                `object` as ObservableBoolean, fieldId
            )

            3 -> return onChangeViewModelLike(
                `object` as ObservableInt, fieldId
            )

            4 -> return onChangeViewModelCollect(
                `object` as ObservableInt, fieldId
            )

            5 -> return onChangeViewModelLikeStatus(
                `object` as ObservableBoolean, fieldId
            )
        }
        return false
    }

    /**
     * Handles local field 0. Its bit 0x1 belongs only to the 0x301 mask that drives the cover
     * visibility.
     */
    private fun onChangeLiveViewModelOVideoStatus(
        liveViewModelOVideoStatus: MutableLiveData<Boolean?>, fieldId: Int
    ): Boolean {
        // Only a change reported with field id 0 marks the field dirty. Anything else returns
        // false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Each change handler sets one bit. For example, a downloadStatus change sets 0x2, which
     * matches only mask 0x282, so the next pass swaps just the download drawable.
     */
    private fun onChangeViewModelDownloadStatus(
        viewModelDownloadStatus: ObservableBoolean, fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelCollectStatus(
        viewModelCollectStatus: ObservableBoolean, fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelLike(
        viewModelLike: ObservableInt, fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelCollect(
        viewModelCollect: ObservableInt, fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelLikeStatus(
        viewModelLikeStatus: ObservableBoolean, fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        // Copying and zeroing the flags inside the lock means a change arriving during this pass
        // sets fresh bits and gets its own later pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // The variables are read once into locals, so the whole pass sees one consistent set even
        // if a setter runs meanwhile.
        val onItemClickListener = this.mOnItemClickListener
        val viewModel = this.mViewModel
        val liveViewModel = this.mLiveViewModel
        var drawableLiveWallpaperDownloadAndroidDrawableDrawable: Drawable? = null
        var drawableLiveWallpaperSetCollectAndroidDrawableDrawable: Drawable? = null
        var drawableLiveWallpaperSetLikeAndroidDrawableDrawable: Drawable? = null
        var viewModelLikeJava: String? = null
        var viewModelCollectJava: String? = null
        var videoNotPlaying = false

        // 0x2be is the union of every bit that affects values derived from viewModel: the item
        // itself, its five observable fields and the full-rebind bit.
        if (dirtyFlags and 0x2beL != 0L) {
            if (dirtyFlags and 0x282L != 0L) {
                // read viewModel.downloadStatus
                val viewModelDownloadStatus: ObservableBoolean? = viewModel?.downloadStatus
                // Registering under id 1 moves the listener to the current item's field; when the
                // item is null, a null is registered for that id.
                updateRegistration(1, viewModelDownloadStatus)
                // A missing item or field reads as false, so the undownloaded icon is chosen.
                val viewModelDownloadStatusGet = viewModelDownloadStatus?.get() ?: false
                if (dirtyFlags and 0x282L != 0L) {
                    if (viewModelDownloadStatusGet) {
                        dirtyFlags = dirtyFlags or 0x800L
                    } else {
                        dirtyFlags = dirtyFlags or 0x400L
                    }
                }
                // The drawable is resolved with the target view's own context.
                drawableLiveWallpaperDownloadAndroidDrawableDrawable =
                    AppCompatResources.getDrawable(
                        this.liveWallpaperDownload.context, if (viewModelDownloadStatusGet) R.drawable.ic_item_downloaded else R.drawable.ic_item_undownloaded
                    )
            }
            if (dirtyFlags and 0x284L != 0L) {
                // read viewModel.collectStatus
                val viewModelCollectStatus: ObservableBoolean? = viewModel?.collectStatus
                updateRegistration(2, viewModelCollectStatus)
                val viewModelCollectStatusGet = viewModelCollectStatus?.get() ?: false
                if (dirtyFlags and 0x284L != 0L) {
                    if (viewModelCollectStatusGet) {
                        dirtyFlags = dirtyFlags or 0x2000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x1000L
                    }
                }
                drawableLiveWallpaperSetCollectAndroidDrawableDrawable =
                    AppCompatResources.getDrawable(
                        this.liveWallpaperSetCollect.context, if (viewModelCollectStatusGet) {
                            R.drawable.ic_item_collected
                        } else {
                            R.drawable.ic_item_uncollected
                        }
                    )
            }
            if (dirtyFlags and 0x288L != 0L) {
                var viewModelLike: ObservableInt? = null
                var viewModelLikeGet = 0
                if (viewModel != null) {
                    // read viewModel.like
                    viewModelLike = viewModel.like
                }
                updateRegistration(3, viewModelLike)

                if (viewModelLike != null) {
                    // read viewModel.like.get()
                    viewModelLikeGet = viewModelLike.get()
                }
                // With no item or no like field the count stays 0, so the text reads "0" rather
                // than being blank.
                viewModelLikeJava = viewModelLikeGet.toString() + ""
            }
            if (dirtyFlags and 0x290L != 0L) {
                var viewModelCollect: ObservableInt? = null
                var viewModelCollectGet = 0
                if (viewModel != null) {
                    // read viewModel.collect
                    viewModelCollect = viewModel.collect
                }
                updateRegistration(4, viewModelCollect)

                if (viewModelCollect != null) {
                    // read viewModel.collect.get()
                    viewModelCollectGet = viewModelCollect.get()
                }
                viewModelCollectJava = viewModelCollectGet.toString() + ""
            }
            // Same pattern for likeStatus: a null or false value chooses the unliked icon.
            if (dirtyFlags and 0x2a0L != 0L) {
                var viewModelLikeStatus: ObservableBoolean? = null
                if (viewModel != null) {
                    // read viewModel.likeStatus
                    viewModelLikeStatus = viewModel.likeStatus
                }
                updateRegistration(5, viewModelLikeStatus)
                // read viewModel.likeStatus.get()
                val viewModelLikeStatusGet = viewModelLikeStatus?.get() ?: false
                if (dirtyFlags and 0x2a0L != 0L) {
                    if (viewModelLikeStatusGet) {
                        dirtyFlags = dirtyFlags or 0x8000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x4000L
                    }
                }
                drawableLiveWallpaperSetLikeAndroidDrawableDrawable =
                    AppCompatResources.getDrawable(
                        this.liveWallpaperSetLike.context, if (viewModelLikeStatusGet) {
                            R.drawable.ic_item_liked
                        } else {
                            R.drawable.ic_item_unliked
                        }
                    )
            }
        }

        // Captured once because the same condition gates both the read here and the visibility
        // update at the end of the pass.
        val liveViewModelDirtyFlags = dirtyFlags and 0x301L
        if (liveViewModelDirtyFlags != 0L) {
            // read liveViewModel.oVideoStatus
            val liveViewModelOVideoStatus = liveViewModel?.oVideoStatus
            // oVideoStatus is LiveData, so it is observed through the LiveData registration path
            // under id 0. safeUnbox turns a null value, or a missing view model, into false, which
            // leaves the cover visible.
            updateLiveDataRegistration(0, liveViewModelOVideoStatus)

            // mboundView2 is shown while oVideoStatus is not true
            videoNotPlaying =
                !ViewDataBinding.safeUnbox(liveViewModelOVideoStatus?.value)
        }
        // These inputs are constants, so they are applied only on the full-rebind bit.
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
        // Each drawable is applied under the same mask that computed it, so a null local is never
        // pushed for an unchanged state; the icon sits above the text.
        if (dirtyFlags and 0x282L != 0L) {
            this.liveWallpaperDownload.setCompoundDrawablesWithIntrinsicBounds(
                null, drawableLiveWallpaperDownloadAndroidDrawableDrawable, null, null
            )
        }
        // A listener change (0x40) rebinds all eight clickable views to the same listener, and a
        // null listener is passed through as is.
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
        // The collect count and the collect icon use separate masks. A count change (0x10) leaves
        // the icon untouched, and a status change (0x4) leaves the text untouched.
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
        // mboundView2 refreshes on the same 0x301 condition that computed videoNotPlaying, so it
        // never receives the unread default false.
        if (liveViewModelDirtyFlags != 0L) {
            CommonBindingAdapter.bindVisible(this.mboundView2, videoNotPlaying)
        }
    }

    /**
     * Bit 0x80 is in every viewModel mask, so a new item re-reads all five fields and moves their
     * registrations to it.
     */
    override fun setViewModel(viewModel: LiveWallpaperData?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    override fun setOnItemClickListener(onItemClickListener: View.OnClickListener?) {
        this.mOnItemClickListener = onItemClickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(BR.onItemClickListener)
        super.requestRebind()
    }

    /**
     * There are no included layouts. Only ivCover and videoView are found by id rather than by
     * tag, and their slots 11 and 12 match the casts in the private constructor.
     */
    companion object {
        private val sIncludes = null as ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.ivCover, 11)
            put(R.id.videoView, 12)
        }
    }
}
