/*
 * Concrete binding for fragment_call_up_2. It maps the layout's views into a six-slot array,
 * passes five of them to the parent constructor, and on a full refresh gives both image views a
 * click-scale effect through bindClickScale with 0.8f. There are no variables, so setVariable
 * stores nothing, and the single dirty bit is set only by invalidateAll.
 */
package com.welsalia.ldx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welsalia.ldx.R;

public class FragmentCallUp2BindingImpl extends FragmentCallUp2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The VideoView and the two text views are found by id and placed in slots 3 to 5. Slots 0
        // to 2 hold the root FrameLayout and the two image views.
        sViewsWithIds.put(R.id.callUpVideoDetail2, 3);
        sViewsWithIds.put(R.id.callUp2Title, 4);
        sViewsWithIds.put(R.id.callUp2MsgText, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentCallUp2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: the root, two image views and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCallUp2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.VideoView) bindings[3]
            );
        // Tags are cleared only on the views found by tag, and the three id-mapped views are left
        // as they are.
        this.callUp2Answer.setTag(null);
        this.callUp2EndCall.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            // No variable id is checked, so any id returns true without storing anything.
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
        // Runs only when invalidateAll has set 0x1, which happens on the first pass or after an
        // explicit invalidateAll. The scale effect is therefore applied once per invalidation, not
        // on every rebind.
        if ((dirtyFlags & 0x1L) != 0) {

            com.welsalia.ldx.data.adapter.MainAdapterKt.bindClickScale(this.callUp2Answer, 0.8f);
            com.welsalia.ldx.data.adapter.MainAdapterKt.bindClickScale(this.callUp2EndCall, 0.8f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
