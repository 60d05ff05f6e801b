/*
 * Typed handle to the fragment_mine layout: two ImageViews and a TextView, plus two bindable
 * variables, the page fragment and its view model. inflate builds the view tree and returns the
 * binding subclass matched to this layout. That subclass implements setPage and setViewModel and
 * decides whether a change schedules a rebind; the getters here only return the stored fields.
 */
package com.welsalia.ldx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welsalia.ldx.R;
import com.welsalia.ldx.module.mine.MineFragment;
import com.welsalia.ldx.module.mine.MineViewModel;

/**
 * This class holds the views and variables of the fragment_mine.xml layout file.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivSwitchYouth;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected MineFragment mPage;

  @Bindable
  protected MineViewModel mViewModel;

  /**
   * Views are assigned by position, and the two ImageViews share a type, so swapping them at a
   * call site still compiles but fills the wrong fields.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBg, ImageView ivSwitchYouth, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivSwitchYouth = ivSwitchYouth;
    this.tvTitle = tvTitle;
  }

  public abstract void setPage(@Nullable MineFragment page);

  @Nullable
  public MineFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable MineViewModel viewModel);

  @Nullable
  public MineViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
