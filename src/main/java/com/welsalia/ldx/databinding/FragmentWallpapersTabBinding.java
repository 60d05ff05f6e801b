/*
 * Typed data-binding access to the fragment_wallpapers_tab layout. It exposes the vertical tab
 * strip and the QMUIViewPager found in that layout, plus the page and viewModel variables. The
 * constructor receives both views already resolved, so they are looked up once and the public
 * final fields never change afterwards. Callers create an instance through inflate or bind, then
 * pass in a WallpapersTabFragment and a WallpapersTabViewModel through the abstract setters and
 * read them back with the getters.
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
import com.welsalia.ldx.module.wallpapers_tab.WallpapersTabFragment;
import com.welsalia.ldx.module.wallpapers_tab.WallpapersTabViewModel;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public abstract class FragmentWallpapersTabBinding extends ViewDataBinding {
  @NonNull
  public final VerticalTabLayout tabLayout;

  @NonNull
  public final QMUIViewPager viewPager;

  @Bindable
  protected WallpapersTabFragment mPage;

  @Bindable
  protected WallpapersTabViewModel mViewModel;

  /**
   * The two views arrive as arguments rather than being found here, so the subclass decides how
   * they are located; the first three arguments go straight to ViewDataBinding.
   */
  public FragmentWallpapersTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VerticalTabLayout tabLayout, QMUIViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Implementations are expected to store the value in mPage, since getPage returns that field
   * directly.
   */
  public abstract void setPage(@Nullable WallpapersTabFragment page);

  public abstract void setViewModel(@Nullable WallpapersTabViewModel viewModel);

  @Nullable
  public WallpapersTabFragment getPage() {
    return mPage;
  }

  @Nullable
  public WallpapersTabViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWallpapersTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true and a non-null root, the new tree
    // is added to root; otherwise root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWallpapersTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWallpapersTabBinding>inflateInternal(inflater, R.layout.fragment_wallpapers_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWallpapersTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWallpapersTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the returned root has no parent-specific layout
    // parameters until the caller adds it to a container.
    return ViewDataBinding.<FragmentWallpapersTabBinding>inflateInternal(inflater, R.layout.fragment_wallpapers_tab, null, false, component);
  }

  public static FragmentWallpapersTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWallpapersTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated instead of inflating a new one; the cast relies on
    // that view coming from fragment_wallpapers_tab.
    return (FragmentWallpapersTabBinding)bind(component, view, R.layout.fragment_wallpapers_tab);
  }
}
