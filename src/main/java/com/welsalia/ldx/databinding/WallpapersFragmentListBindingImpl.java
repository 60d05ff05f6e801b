/*
 * Data binding for a fragment list layout. It maps three view ids to slots, hands those views to
 * the superclass, and uses one dirty-flag long to record pending work. The page and view model
 * setters only store their values. No expression touches a view, so executeBindings only clears
 * the flags.
 */
package com.welsalia.ldx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsalia.ldx.BR;
import com.welsalia.ldx.R;

public class WallpapersFragmentListBindingImpl extends WallpapersFragmentListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These numbers index the array that mapBindings returns, and the constructor casts slots
        // 1, 2 and 3 to the matching view types, so a renumbered entry needs its cast changed too.
        sViewsWithIds.put(R.id.adLayoutTop, 1);
        sViewsWithIds.put(R.id.refreshLayoutView, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public WallpapersFragmentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the array size: slot 0 for the root FrameLayout plus the three ids mapped
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WallpapersFragmentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which fits onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings read on the root, then setRootTag stores this binding on
        // that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings return true until executeBindings
                // resets it.
                mDirtyFlags = 0x4L;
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
        // Ids other than page and viewModel return false, telling the caller this layout has no
        // such variable.
        boolean variableSet = true;
        if (BR.page == variableId) {
            setPage((com.welsalia.ldx.module.wallpapers_tab.wallpapaers_list.WallpapersListFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.welsalia.ldx.module.wallpapers_tab.wallpapaers_list.WallpapersListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.welsalia.ldx.module.wallpapers_tab.wallpapaers_list.WallpapersListFragment Page) {
        // Sets no dirty bit and requests no rebind, so storing a page changes no view.
        this.mPage = Page;
    }
    @Override
    public void setViewModel(@Nullable com.welsalia.ldx.module.wallpapers_tab.wallpapaers_list.WallpapersListViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flags is all the work done here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
