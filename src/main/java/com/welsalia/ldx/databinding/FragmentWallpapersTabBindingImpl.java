/*
 * Concrete binding for fragment_wallpapers_tab. It maps the layout's views into an array, hands
 * the tab layout and the pager to the base class, and keeps a dirty-flag word guarded by the
 * object's own monitor. invalidateAll sets the flags and asks for a rebind, and hasPendingBindings
 * reports whether any flag is set. executeBindings only clears the flags, because no view property
 * here is driven by the variables. The setters just store page and viewModel: they set no flag and
 * request no rebind.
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
import com.welsalia.ldx.module.wallpapers_tab.WallpapersTabFragment;
import com.welsalia.ldx.module.wallpapers_tab.WallpapersTabViewModel;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class FragmentWallpapersTabBindingImpl extends FragmentWallpapersTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public FragmentWallpapersTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentWallpapersTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are declared, so nothing observable is tracked and onFieldChange is
        // never given real work.
        super(bindingComponent, root, 0
            , (VerticalTabLayout) bindings[1]
            , (QMUIViewPager) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the root carried for mapping; setRootTag then stores this binding on the
        // root view so the binding can later be retrieved from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so that every view field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets the flags to 0.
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
            setPage((WallpapersTabFragment) variable);
        }
        // viewModel
        else if (BR.viewModel == variableId) {
            setViewModel((WallpapersTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable WallpapersTabFragment Page) {
        this.mPage = Page;
    }
    @Override
    public void setViewModel(@Nullable WallpapersTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, matching the zero observable fields registered in the constructor.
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
