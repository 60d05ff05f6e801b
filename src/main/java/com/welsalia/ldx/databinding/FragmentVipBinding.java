/*
 * Typed handle to the VIP layout's price RecyclerView and two TextViews, plus the page fragment
 * and view model as bindable variables. inflate builds the tree and returns the binding subclass
 * matched to this layout. That subclass implements the setters, and the getters return only what
 * it stored.
 */
package com.welsalia.ldx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welsalia.ldx.R;
import androidx.recyclerview.widget.RecyclerView;
import com.welsalia.ldx.module.mine.vip.VipFragment;
import com.welsalia.ldx.module.mine.vip.VipViewModel;

/**
 * This class holds the views and variables of the fragment_vip.xml layout file.
 */
public abstract class FragmentVipBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView priceRecyclerView;

  @NonNull
  public final TextView protocol;

  @NonNull
  public final TextView reCheckVip;

  @Bindable
  protected VipFragment mPage;

  @Bindable
  protected VipViewModel mViewModel;

  /**
   * protocol and reCheckVip are both TextViews, so swapping them at a call site compiles; only
   * their position decides which field each view lands in.
   */
  public FragmentVipBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView priceRecyclerView, TextView protocol, TextView reCheckVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceRecyclerView = priceRecyclerView;
    this.protocol = protocol;
    this.reCheckVip = reCheckVip;
  }

  public abstract void setPage(@Nullable VipFragment page);

  @Nullable
  public VipFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable VipViewModel viewModel);

  @Nullable
  public VipViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vip, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
