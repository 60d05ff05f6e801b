/*
 * Loads the item's image into ivWallpaper through CommonBindingAdapter.bindImageUrl whenever the
 * item changes or the binding is invalidated. executeBindings copies and clears the bits under the
 * lock, then calls the adapter if either bit was set.
 */
package com.welsalia.ldx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bindingadapter.CommonBindingAdapter;
import com.welsalia.ldx.BR;
import com.welsalia.ldx.R;
import com.welsalia.ldx.data.bean.ItemData;

/**
 * Shows the picture at viewModel.url. Dirty bits: 0x1 viewModel, 0x2 full rebind.
 */
public class ItemWallpaperBindingImpl extends ItemWallpaperBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Index 1 of the mapBindings array, since slot 0 is the root; the array size of 2 must
        // stay in step with this table.
        sViewsWithIds.put(R.id.ivWallpaper, 1);
    }

    /**
     * This all-ones start value is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemWallpaperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemWallpaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ItemData) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ItemData ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, setViewModel(item) leaves 0x1, and 0x1 & 0x3 is 1, so the adapter receives
        // item.getUrl(); with a null item it receives a null url.
        if ((dirtyFlags & 0x3L) != 0) {
            CommonBindingAdapter.bindImageUrl(ivWallpaper, mViewModel != null ? mViewModel.getUrl() : null, null);
        }
    }
}
