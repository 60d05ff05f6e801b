/*
 * Maps the rings tab layout into three slots and runs a binding pass that writes nothing to the
 * views. mapBindings puts the LinearLayout root in slot 0 and the tab segment and pager in slots 1
 * and 2, per sViewsWithIds. The private constructor passes those last two slots to the superclass.
 * setPage and setViewModel only store, so after the constructor's first pass the flags change only
 * on invalidateAll.
 */
package com.welsalia.ldx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsalia.ldx.BR;
import com.welsalia.ldx.R;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.welsalia.base.widget.itab.IQMUITabSegment;
import com.welsalia.ldx.module.rings_tab.RingsTabFragment;
import com.welsalia.ldx.module.rings_tab.RingsTabViewModel;

public class FragmentRingsTabBindingImpl extends FragmentRingsTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the views with ids follow.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are indexes into the mapBindings array, so they must be unique and below
        // its size of 3.
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentRingsTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 3 covers the root slot plus the two views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentRingsTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (IQMUITabSegment) bindings[1]
            , (QMUIViewPager) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings never tests this bit and only zeroes the flags; a nonzero value
                // just marks work as pending for hasPendingBindings.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for the page and viewModel ids and false for any other id, so callers learn
        // that an unknown variable was ignored.
        if (BR.page == variableId) {
            setPage((RingsTabFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((RingsTabViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setPage(@Nullable RingsTabFragment page) {
        this.mPage = page;
    }

    @Override
    public void setViewModel(@Nullable RingsTabViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
