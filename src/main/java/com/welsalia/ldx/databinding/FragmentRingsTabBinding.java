/*
 * Gives typed access to the rings layout's tab segment and view pager and holds the page fragment
 * and its view model as bindable variables. inflate creates the view tree, while bind wraps one
 * that is already inflated. Both return the subclass the binding library maps to this layout, and
 * that subclass decides what the abstract setters do.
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

import com.welsalia.ldx.R;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.welsalia.base.widget.itab.IQMUITabSegment;
import com.welsalia.ldx.module.rings_tab.RingsTabFragment;
import com.welsalia.ldx.module.rings_tab.RingsTabViewModel;

/**
 * Binding of fragment_rings_tab.xml, the rings page: the category tab strip over the pager of ring lists. Its variables page and viewModel are bound to no view.
 */
public abstract class FragmentRingsTabBinding extends ViewDataBinding {
  @NonNull
  public final IQMUITabSegment tabLayout;

  @NonNull
  public final QMUIViewPager viewPager;

  @Bindable
  protected RingsTabFragment mPage;

  @Bindable
  protected RingsTabViewModel mViewModel;

  /**
   * The tab segment and the pager have different types, so the compiler rejects a misordered call;
   * both variables begin null.
   */
  public FragmentRingsTabBinding(Object _bindingComponent, View _root, int _localFieldCount, IQMUITabSegment tabLayout, QMUIViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setPage(@Nullable RingsTabFragment page);

  @Nullable
  public RingsTabFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable RingsTabViewModel viewModel);

  @Nullable
  public RingsTabViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRingsTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rings_tab, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRingsTabBinding bind(@NonNull View view) {
    // The cast assumes the library returns the binding built for fragment_rings_tab from the given
    // view.
    return (FragmentRingsTabBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_rings_tab);
  }
}
