/*
 * Maps the ring-back music layout and runs a binding pass that writes nothing to the views.
 * mapBindings fills a two-slot array: slot 0 holds the FrameLayout root and slot 1 the web view,
 * as sViewsWithIds directs. The private constructor hands slot 1 to the superclass and keeps slot
 * 0. No expression reads page or viewModel, so their setters only store.
 */
package com.welsalia.ldx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsalia.ldx.BR;
import com.welsalia.ldx.R;
import android.webkit.WebView;
import com.welsalia.ldx.module.rings_tab.rings_list.ring_back_music.RingBackMusicFragment;
import com.welsalia.ldx.module.rings_tab.rings_list.ring_back_music.RingBackMusicViewModel;

public class FragmentRingbackMusicBindingImpl extends FragmentRingbackMusicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the views with ids follow.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview, 1);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentRingbackMusicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 2 must stay one more than the highest index in sViewsWithIds, here 1,
        // so adding a view means updating both.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentRingbackMusicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (WebView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true; requestRebind schedules
                // executeBindings, which resets the flags to zero.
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
        if (BR.page == variableId) {
            setPage((RingBackMusicFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((RingBackMusicViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setPage(@Nullable RingBackMusicFragment page) {
        // The value is only stored, with no dirty bit and no rebind, since no view reads the page.
        this.mPage = page;
    }

    @Override
    public void setViewModel(@Nullable RingBackMusicViewModel viewModel) {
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
