/*
 * Typed data-binding access to the item_good layout. It carries no view references, only two
 * variables: hg, typed as VipViewModel, and viewModel, which holds a GoodInfoWrap rather than a
 * view-model class. Instances come from the inflate overloads or bind. The abstract setters store
 * the variables, and the getters return them as last set.
 */
package com.welsalia.ldx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.common.data.bean.GoodInfoWrap;
import com.welsalia.ldx.R;
import com.welsalia.ldx.module.mine.vip.VipViewModel;

public abstract class ItemGoodBinding extends ViewDataBinding {
  /**
   * Holds a VipViewModel alongside the per-item GoodInfoWrap, so one binding can reach both the
   * item data and the screen's view model.
   */
  @Bindable
  protected VipViewModel mHg;

  @Bindable
  protected GoodInfoWrap mViewModel;

  public ItemGoodBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHg(@Nullable VipViewModel hg);

  /**
   * The parameter is a GoodInfoWrap despite the viewModel name, so a VipViewModel passed through
   * setVariable for this id would fail the cast in an implementation.
   */
  public abstract void setViewModel(@Nullable GoodInfoWrap viewModel);

  @Nullable
  public VipViewModel getHg() {
    return mHg;
  }

  @Nullable
  public GoodInfoWrap getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. With attachToRoot false and a parent given, the item gets the
    // parent's layout parameters without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGoodBinding>inflateInternal(inflater, R.layout.item_good, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root carries no parent layout parameters until the caller
    // adds it.
    return ViewDataBinding.<ItemGoodBinding>inflateInternal(inflater, R.layout.item_good, null, false, component);
  }

  public static ItemGoodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing item_good view; the view must come from that layout for the cast to
    // succeed.
    return (ItemGoodBinding)bind(component, view, R.layout.item_good);
  }
}
