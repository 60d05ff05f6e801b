/*
 * Exposes dialog_ring_layout through a single public field, dialogClose, which the concrete
 * subclass fills with the layout's root FrameLayout. The static inflate overloads create the tree,
 * and bind wraps one that already exists. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts, which call
 * ViewDataBinding with R.layout.dialog_ring_layout.
 */
package com.welsalia.ldx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.ldx.R;

/**
 * This class holds all of the Binding and view references from the dialog_ring_layout.xml
 * layout file.
 */
public abstract class DialogRingLayoutBinding extends ViewDataBinding {
    /**
     * Holds the root view of the layout itself, not a child of it.
     */
    @NonNull
    public final FrameLayout dialogClose;

  public DialogRingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout dialogClose) {
    super(_bindingComponent, _root, _localFieldCount);
      this.dialogClose = dialogClose;
  }

  @NonNull
  public static DialogRingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_ring_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching it, so add the returned root to a container
    // yourself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRingLayoutBinding>inflateInternal(inflater, R.layout.dialog_ring_layout, null, false, component);
  }

  public static DialogRingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRingLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library result; the layout id must match this class for the cast to hold.
    return (DialogRingLayoutBinding)bind(component, view, R.layout.dialog_ring_layout);
  }
}
