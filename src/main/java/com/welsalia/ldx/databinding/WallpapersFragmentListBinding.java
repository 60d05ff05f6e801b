/*
 * Abstract binding for the wallpapers list layout. It holds the page container, the recycler and
 * the refresh layout as final fields, plus the fragment and view model as bindable variables. A
 * concrete subclass supplies the views after mapping the layout and implements the two setters.
 * The getters only return whatever those setters stored. inflate builds the binding through the
 * data binding runtime with the default component.
 */
package com.welsalia.ldx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welsalia.ldx.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.welsalia.ldx.module.wallpapers_tab.wallpapaers_list.WallpapersListFragment;
import com.welsalia.ldx.module.wallpapers_tab.wallpapaers_list.WallpapersListViewModel;

/**
 * This class holds the views and variables of the wallpapers_fragment_list.xml layout file.
 */
public abstract class WallpapersFragmentListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout appPageStateContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutView;

  @Bindable
  protected WallpapersListFragment mPage;

  @Bindable
  protected WallpapersListViewModel mViewModel;

  /**
   * The views arrive already found and cast by the subclass. _localFieldCount tells the base class
   * how many observables the subclass tracks.
   */
  public WallpapersFragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout appPageStateContainer, RecyclerView recyclerView, SwipeRefreshLayout refreshLayoutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appPageStateContainer = appPageStateContainer;
    this.recyclerView = recyclerView;
    this.refreshLayoutView = refreshLayoutView;
  }

  /**
   * Abstract so the subclass decides whether a new page triggers a rebind; getPage returns mPage
   * as last stored, null until set.
   */
  public abstract void setPage(@Nullable WallpapersListFragment page);

  @Nullable
  public WallpapersListFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable WallpapersListViewModel viewModel);

  @Nullable
  public WallpapersListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WallpapersFragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The root parameter is used for layout parameters even when attachToRoot is false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.wallpapers_fragment_list, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
