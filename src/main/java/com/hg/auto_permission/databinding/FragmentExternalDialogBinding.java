/*
 * Declares the binding for the fragment_external_dialog layout. It exposes the open button, the
 * close image and the guide text, and holds ExternalDialogActivity as page and
 * ExternalDialogViewModel as bindable variables. The inflate overloads fill in DataBindingUtil's
 * default component, and a null parent, when these are omitted, then call inflateInternal with
 * this layout id. bind reaches the same binding through the mapper. The setters are abstract, and
 * the getters only read the protected fields.
 */
package com.hg.auto_permission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hg.auto_permission.R;
import com.hg.auto_permission.module.external_dialog.ExternalDialogActivity;
import com.hg.auto_permission.module.external_dialog.ExternalDialogViewModel;

public abstract class FragmentExternalDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOpen;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvGuide;

  @Bindable
  protected ExternalDialogActivity mPage;

  @Bindable
  protected ExternalDialogViewModel mViewModel;

  /**
   * The button, image and text views are stored once and never reassigned, so callers can keep
   * them for as long as they keep the binding.
   */
  public FragmentExternalDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnOpen, ImageView ivClose, TextView tvGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpen = btnOpen;
    this.ivClose = ivClose;
    this.tvGuide = tvGuide;
  }

  public abstract void setPage(@Nullable ExternalDialogActivity page);

  /**
   * Returns the stored mPage, which is null until a page is set.
   */
  @Nullable
  public ExternalDialogActivity getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable ExternalDialogViewModel viewModel);

  @Nullable
  public ExternalDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentExternalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentExternalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExternalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentExternalDialogBinding>inflateInternal(inflater, R.layout.fragment_external_dialog, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentExternalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Each overload ends here or at the two-argument form above, so changing the layout id means
    // changing both inflateInternal calls.
    return ViewDataBinding.<FragmentExternalDialogBinding>inflateInternal(inflater, R.layout.fragment_external_dialog, parent, attachToParent, component);
  }

  public static FragmentExternalDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExternalDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on DataBinderMapperImpl building FragmentExternalDialogBindingImpl for this
    // layout id. A missing or different root tag throws there instead of returning a binding of
    // the wrong type.
    return (FragmentExternalDialogBinding)bind(component, view, R.layout.fragment_external_dialog);
  }
}
