/*
 * Declares the binding for the item_detection_permission layout. It has no view references and
 * carries two bindable variables: a click listener, and a DetectionPermission item named
 * viewModel. The inflate and bind overloads route through inflateInternal or the mapper with this
 * layout id, using the default component when none is passed.
 */
package com.hg.auto_permission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hg.auto_permission.R;
import com.hg.auto_permission.data.bean.DetectionPermission;

public abstract class ItemDetectionPermissionBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mOnItemClickListener;

  @Bindable
  protected DetectionPermission mViewModel;

  /**
   * There are no view fields, so code reaches child views only through the root view or the bound
   * variables.
   */
  public ItemDetectionPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The getter below returns mOnItemClickListener, which is null until something assigns it.
   */
  public abstract void setOnItemClickListener(@Nullable View.OnClickListener onItemClickListener);

  @Nullable
  public View.OnClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  public abstract void setViewModel(@Nullable DetectionPermission viewModel);

  @Nullable
  public DetectionPermission getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemDetectionPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For list rows, pass the RecyclerView as the parent with attachToParent false, so the row
    // gets layout parameters without being added to the list.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDetectionPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDetectionPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDetectionPermissionBinding>inflateInternal(inflater, R.layout.item_detection_permission, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemDetectionPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemDetectionPermissionBinding>inflateInternal(inflater, R.layout.item_detection_permission, parent, attachToParent, component);
  }

  /**
   * The view's root tag must be "layout/item_detection_permission_0", or the mapper throws
   * IllegalArgumentException.
   */
  public static ItemDetectionPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetectionPermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemDetectionPermissionBinding)bind(component, view, R.layout.item_detection_permission);
  }
}
