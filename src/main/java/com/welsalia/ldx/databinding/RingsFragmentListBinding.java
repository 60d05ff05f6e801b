/*
 * Typed handle to a ring list layout: a FrameLayout, a RecyclerView and a SwipeRefreshLayout, plus
 * the list fragment and its view model as bindable variables. inflate builds a fresh tree and bind
 * wraps one that is already inflated. Both return the subclass the binding library maps to
 * rings_fragment_list. The setters are abstract, so that subclass decides whether they trigger a
 * rebind, and the getters return what it stored.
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
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.welsalia.ldx.module.rings_tab.rings_list.RingsListFragment;
import com.welsalia.ldx.module.rings_tab.rings_list.RingsListViewModel;

/**
 * Binding of rings_fragment_list.xml, one list of rings: the list in its pull-to-refresh layout, and the page-state container. Its variables page and viewModel are bound to no view.
 */
public abstract class RingsFragmentListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout appPageStateContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutView;

  @Bindable
  protected RingsListFragment mPage;

  @Bindable
  protected RingsListViewModel mViewModel;

  /**
   * The three views have different types, so the compiler rejects a misordered call; both
   * variables begin null.
   */
  public RingsFragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout appPageStateContainer, RecyclerView recyclerView, SwipeRefreshLayout refreshLayoutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appPageStateContainer = appPageStateContainer;
    this.recyclerView = recyclerView;
    this.refreshLayoutView = refreshLayoutView;
  }

  public abstract void setPage(@Nullable RingsListFragment page);

  @Nullable
  public RingsListFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable RingsListViewModel viewModel);

  @Nullable
  public RingsListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RingsFragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.rings_fragment_list, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static RingsFragmentListBinding bind(@NonNull View view) {
    // The cast relies on the library returning the binding built for rings_fragment_list from the
    // given view.
    return (RingsFragmentListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.rings_fragment_list);
  }
}
