/*
 * Typed data-binding access to the fragment_wallpaper_details layout: it holds no view references,
 * only the two layout variables page and viewModel. Callers get an instance from one of the
 * inflate overloads or from bind. They then pass in a WallpaperDetailsFragment and a
 * WallpaperDetailsViewModel through the abstract setters, and the getters return whatever was last
 * stored. Every factory passes the same layout id to ViewDataBinding, so the overloads differ only
 * in parent, attach flag and binding component.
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
import com.welsalia.ldx.module.wallpapers_tab.wallpapaers_list.wallpaper_details.WallpaperDetailsFragment;
import com.welsalia.ldx.module.wallpapers_tab.wallpapaers_list.wallpaper_details.WallpaperDetailsViewModel;

/**
 * A subclass must implement the setters so that they fill mPage and mViewModel; the getters read
 * those fields back unchanged, null included.
 */
public abstract class FragmentWallpaperDetailsBinding extends ViewDataBinding {
  @Bindable
  protected WallpaperDetailsFragment mPage;

  @Bindable
  protected WallpaperDetailsViewModel mViewModel;

  public FragmentWallpaperDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPage(@Nullable WallpaperDetailsFragment page);

  public abstract void setViewModel(@Nullable WallpaperDetailsViewModel viewModel);

  @Nullable
  public WallpaperDetailsFragment getPage() {
    return mPage;
  }

  @Nullable
  public WallpaperDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is true and root is non-null, the
    // inflated tree is added to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWallpaperDetailsBinding>inflateInternal(inflater, R.layout.fragment_wallpaper_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<FragmentWallpaperDetailsBinding>inflateInternal(inflater, R.layout.fragment_wallpaper_details, null, false, component);
  }

  public static FragmentWallpaperDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWallpaperDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view instead of creating one; the view must be the root of a
    // fragment_wallpaper_details inflation for the cast to hold.
    return (FragmentWallpaperDetailsBinding)bind(component, view, R.layout.fragment_wallpaper_details);
  }
}
