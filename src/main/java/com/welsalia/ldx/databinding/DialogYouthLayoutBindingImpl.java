/*
 * Binds a dialog layout of three views (a rounded container, a text view and a rounded button) to
 * two click listeners the caller supplies. Each setter stores its listener, sets its dirty bit and
 * asks for a rebind. executeBindings then takes and clears the bits under the object's lock and
 * attaches only the listeners whose bits are set. Bit 0x4 means a full refresh, so the
 * constructor's invalidateAll makes the first pass attach both listeners, even if they are null.
 */
package com.welsalia.ldx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welsalia.ldx.BR;

public class DialogYouthLayoutBindingImpl extends DialogYouthLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView2;

    public DialogYouthLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a three-slot array. With no includes and no id
        // table, the casts below take slot 0 as the container, slot 1 as the text view and slot 2
        // as the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogYouthLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[0];
        // The tag each view carried so mapBindings could find it is dropped once the view is held
        // in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[2];
        this.mboundView2.setTag(null);
        // Records this binding on the root view, which is how the library finds the existing
        // binding for that view later.
        setRootTag(root);
        // Must come after every field is assigned, because it schedules the first executeBindings,
        // which reads those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone matches both masks in
                // executeBindings, so any bits already set add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setter or invalidateAll until the next executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids must match the ids passed to notifyPropertyChanged in the setters. Any
        // other id returns false and stores nothing. A value of the wrong type throws
        // ClassCastException.
        if (BR.onClickOpenYouthListener == variableId) {
            setOnClickOpenYouthListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.onClickCloseListener == variableId) {
            setOnClickCloseListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickOpenYouthListener(@Nullable android.view.View.OnClickListener OnClickOpenYouthListener) {
        // The field is written before the dirty bit so the rebind reads the new listener. Null is
        // accepted and removes the text view's click handler on the next pass.
        this.mOnClickOpenYouthListener = OnClickOpenYouthListener;
        synchronized(this) {
            // OR keeps bits set by the other setter pending until the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickOpenYouthListener);
        super.requestRebind();
    }
    @Override
    public void setOnClickCloseListener(@Nullable android.view.View.OnClickListener OnClickCloseListener) {
        this.mOnClickCloseListener = OnClickCloseListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickCloseListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given a local field count of 0, so no observable is registered and
        // there is never a change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickOpenYouthListener = mOnClickOpenYouthListener;
        android.view.View.OnClickListener onClickCloseListener = mOnClickCloseListener;
        // 0x5 is the listener bit 0x1 plus the refresh bit 0x4. For example, after only
        // setOnClickCloseListener the flags are 0x2, this block is skipped and the text view keeps
        // its current listener.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setOnClickListener(onClickOpenYouthListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView2.setOnClickListener(onClickCloseListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickOpenYouthListener
        flag 1 (0x2L): onClickCloseListener
        flag 2 (0x4L): null
    flag mapping end*/
}
