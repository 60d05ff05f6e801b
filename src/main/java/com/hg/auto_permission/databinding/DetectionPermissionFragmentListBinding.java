/*
 * Declares the binding for the detection_permission_fragment_list layout. It holds references to
 * the page-state container, the RecyclerView and the SwipeRefreshLayout, plus two bindable
 * variables: the fragment as page and its view model. Every inflate and bind overload ends in one
 * of two library calls, inflateInternal with this layout's id or the static bind that resolves
 * through the mapper. DataBindingUtil's default component is passed when none is given. The
 * setters are abstract, so a concrete subclass decides how setting a variable updates the views.
 */
package com.hg.auto_permission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hg.auto_permission.R;
import com.hg.auto_permission.module.detection_permission_list.DetectionPermissionListFragment;
import com.hg.auto_permission.module.detection_permission_list.DetectionPermissionListViewModel;

public abstract class DetectionPermissionFragmentListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout appPageStateContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutView;

  @Bindable
  protected DetectionPermissionListFragment mPage;

  @Bindable
  protected DetectionPermissionListViewModel mViewModel;

  /**
   * The three view references are final and set once here, so they stay the same for the binding's
   * lifetime.
   */
  public DetectionPermissionFragmentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout appPageStateContainer, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayoutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appPageStateContainer = appPageStateContainer;
    this.recyclerView = recyclerView;
    this.refreshLayoutView = refreshLayoutView;
  }

  public abstract void setPage(@Nullable DetectionPermissionListFragment page);

  /**
   * Returns whatever is stored in mPage, which is null until something assigns it.
   */
  @Nullable
  public DetectionPermissionListFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable DetectionPermissionListViewModel viewModel);

  @Nullable
  public DetectionPermissionListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The parent and attachToParent arguments behave as in LayoutInflater.inflate: the parent
   * supplies layout parameters, and the view is added to it only when attachToParent is true.
   */
  @NonNull
  public static DetectionPermissionFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DetectionPermissionFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DetectionPermissionFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DetectionPermissionFragmentListBinding>inflateInternal(inflater, R.layout.detection_permission_fragment_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DetectionPermissionFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DetectionPermissionFragmentListBinding>inflateInternal(inflater, R.layout.detection_permission_fragment_list, parent, attachToParent, component);
  }

  /**
   * Binds an already inflated view. The mapper in DataBinderMapperImpl accepts it only if its root
   * tag is "layout/detection_permission_fragment_list_0", and throws otherwise.
   */
  public static DetectionPermissionFragmentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetectionPermissionFragmentListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DetectionPermissionFragmentListBinding)bind(component, view, R.layout.detection_permission_fragment_list);
  }
}
