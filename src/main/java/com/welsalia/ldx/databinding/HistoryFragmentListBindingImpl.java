/*
 * Concrete binding for history_fragment_list. It resolves the root and three id-bearing views into
 * an array and passes the three to the base class, and it tracks pending work in a single
 * dirty-flag long locked on this object. invalidateAll marks the flags and requests a rebind, and
 * hasPendingBindings checks for a nonzero value. executeBindings only resets the flags to zero,
 * because no view here is updated from page or viewModel. The setters merely assign the fields and
 * never mark anything dirty.
 */
package com.welsalia.ldx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welsalia.ldx.BR;
import com.welsalia.ldx.R;
import com.welsalia.ldx.module.mine.history_tab.history_list.HistoryListFragment;
import com.welsalia.ldx.module.mine.history_tab.history_list.HistoryListViewModel;

public class HistoryFragmentListBindingImpl extends HistoryFragmentListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appPageStateContainer, 1);
        sViewsWithIds.put(R.id.refreshLayoutView, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

    public HistoryFragmentListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HistoryFragmentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass expects container, recycler, refresh, so the slots are read as 1, 3, 2
        // rather than in array order; reordering these casts would put a view in the wrong field
        // or throw ClassCastException.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (RecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[2]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Removes the mapping tag from the root, and setRootTag then stores this binding on the
        // root so the binding can be found from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after every field is set, so the first scheduled rebind sees fully initialised
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero, so hasPendingBindings reports true until executeBindings runs and
                // writes 0.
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
        boolean variableSet = true;
        // page
        if (BR.page == variableId) {
            setPage((HistoryListFragment) variable);
        }
        // viewModel
        else if (BR.viewModel == variableId) {
            setViewModel((HistoryListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable HistoryListFragment Page) {
        this.mPage = Page;
    }
    @Override
    public void setViewModel(@Nullable HistoryListViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered (the constructor passes 0 local fields), so this always
        // reports no change.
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
