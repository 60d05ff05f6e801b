/*
 * Concrete binding for dialog_static_wallpaper_set_layout that maps a five-slot view array. Slot 0
 * is the root LinearLayout, exposed as dialogWallpaperSetOther; slot 1 is an inner LinearLayout
 * kept privately; slots 2 to 4 hold the three rows found by id. The dirty bit set by invalidateAll
 * in the constructor leads executeBindings to apply ViewBindingAdapter.setRadius with 8.0f to the
 * inner layout, and to no other view.
 */
package com.welsalia.ldx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsalia.ldx.R;

import adapter.ViewBindingAdapter;

public class DialogStaticWallpaperSetLayoutBindingImpl extends DialogStaticWallpaperSetLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_wallpaper_set_setLockIc, 2);
        sViewsWithIds.put(R.id.dialog_wallpaper_set_setWindowIc, 3);
        // These indexes must line up with the positional casts in the private constructor and with
        // the slot count of 5 given to mapBindings.
        sViewsWithIds.put(R.id.dialog_wallpaper_set_setAllIc, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView1;

    public DialogStaticWallpaperSetLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogStaticWallpaperSetLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            );
        // Only the two tagged views have tags to clear; the rows found by id are left alone.
        this.dialogWallpaperSetOther.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any id and value without storing either.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindingAdapter.setRadius(this.mboundView1, 8.0f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;


}
