/*
 * Concrete binding for dialog_reward_layout. It maps the inflated tree into a six-slot array,
 * passes three slots to the base class as public fields, and keeps the root FrameLayout, an inner
 * LinearLayout and a TextView as private views. The first binding pass follows the invalidateAll
 * call in the constructor and runs every adapter call in executeBindings. Those calls apply
 * MainAdapterKt.bindClickScale at 0.8f to the look button and the vip row, and apply
 * ViewBindingAdapter.setRadius values to five views. No variables or observable fields exist.
 */
package com.welsalia.ldx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsalia.ldx.R;
import com.welsalia.ldx.data.adapter.MainAdapterKt;

import adapter.ViewBindingAdapter;

public class DialogRewardLayoutBindingImpl extends DialogRewardLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only dialog_close is found by id, at index 5; the other bound views are found through
        // their tags, which is why dialogClose is the one view not given setTag(null) below.
        sViewsWithIds.put(R.id.dialog_close, 5);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView4;

    public DialogRewardLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogRewardLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (Button) bindings[2]
            , (LinearLayout) bindings[3]
            );
        // Clears the mapping tags once the views are assigned.
        this.dialogLook.setTag(null);
        this.dialogVip.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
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
        // For example, right after construction mDirtyFlags is 0x1, so the mask is non-zero and
        // all seven calls run; a second pass without a new invalidateAll sees 0 and does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            MainAdapterKt.bindClickScale(this.dialogLook, 0.8f);
            ViewBindingAdapter.setRadius(this.dialogLook, 6.0f);
            MainAdapterKt.bindClickScale(this.dialogVip, 0.8f);
            ViewBindingAdapter.setRadius(this.dialogVip, 6.0f);
            ViewBindingAdapter.setRadius(this.mboundView0, 15.0f);
            ViewBindingAdapter.setRadius(this.mboundView1, 19.0f);
            ViewBindingAdapter.setRadius(this.mboundView4, 6.0f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;


}
