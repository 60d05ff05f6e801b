/*
 * Concrete binding for fragment_call_up. Two text views show the view model's call title and
 * message, and two image views each get a click-scale effect and their own ClickCallback. The
 * setters store page or viewModel, set a dirty bit and request a rebind, and executeBindings takes
 * the bits under the lock and updates only the views those bits affect. A click arrives in
 * _internalCallbackOnClick with the id given to its ClickCallback. Ids 1 and 2 both call
 * sendHeadsetHook on the page's view model, with false and true respectively, and then finish the
 * page.
 */
package com.welsalia.ldx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welsalia.ldx.BR;
import com.welsalia.ldx.R;

import adapter.ViewBindingAdapter;
import callback.ClickCallback;

public class FragmentCallUpBindingImpl extends FragmentCallUpBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the VideoView is found by id, at slot 5. Slots 0 to 4 hold the root and the four
        // tagged views.
        sViewsWithIds.put(R.id.callUpVideoDetail, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public FragmentCallUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root FrameLayout, two text views, two image views and the VideoView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCallUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.VideoView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickCallback(this, 1);
        mCallback4 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and both masks in executeBindings include it, so
                // the first pass sets the texts and wires the clicks.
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
        // The ids match the setters' notifyPropertyChanged calls. Other ids return false.
        if (BR.page == variableId) {
            setPage((com.welsalia.ldx.module.call_up.CallUpFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.welsalia.ldx.module.call_up.CallUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.welsalia.ldx.module.call_up.CallUpFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x1 is tested by no block in executeBindings. A new page takes effect because
            // the click handler reads mPage at the moment of the click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.welsalia.ldx.module.call_up.CallUpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is part of mask 0x6, so a new view model refreshes both texts on the next
            // pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so later changes to the view model's fields do not
        // refresh the texts. Only setViewModel or invalidateAll does that.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock lets a setter that runs during this pass set bits
            // for the next pass.
            mDirtyFlags = 0;
        }
        com.welsalia.ldx.module.call_up.CallUpViewModel viewModel = mViewModel;
        java.lang.String callUpTitle = null;
        java.lang.String callUpMessage = null;

        // 0x6 is the viewModel bit 0x2 plus the refresh bit 0x4. For example, if only setPage ran,
        // the flags are 0x1 and both text blocks are skipped.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null view model both strings stay null and are passed to setText as null.
                if (viewModel != null) {
                    // read viewModel.callUpTitle
                    callUpTitle = viewModel.callUpTitle;
                    // read viewModel.callUpMessage
                    callUpMessage = viewModel.callUpMessage;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, callUpTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, callUpMessage);
        }
        // Only on a full refresh: the callbacks are final and never change, so they are attached
        // once per invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            com.welsalia.ldx.data.adapter.MainAdapterKt.bindClickScale(this.mboundView3, 0.8f);
            ViewBindingAdapter.bindOnClick(this.mboundView3, mCallback3);
            com.welsalia.ldx.data.adapter.MainAdapterKt.bindClickScale(this.mboundView4, 0.8f);
            ViewBindingAdapter.bindOnClick(this.mboundView4, mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each ClickCallback was built with, and any other value falls
        // through and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // page
                com.welsalia.ldx.module.call_up.CallUpFragment page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;

                pageJavaLangObjectNull = (page) != (null);
                // When no page has been set, the click is ignored.
                if (pageJavaLangObjectNull) {

                    page.getViewModel().sendHeadsetHook(false);
                    page.finish();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // page
                com.welsalia.ldx.module.call_up.CallUpFragment page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;

                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {

                    // Same as case 1, except that sendHeadsetHook receives true.
                    page.getViewModel().sendHeadsetHook(true);
                    page.finish();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): page
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
