/*
 * Abstract binding for fragment_live_wallpaper that holds the ViewPager2 found by the subclass,
 * and keeps the fragment and the LiveWallpaperViewModel in @Bindable fields with plain getters.
 * The subclass supplies the setters, and inflate builds an instance from
 * R.layout.fragment_live_wallpaper through the default component.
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
import androidx.viewpager2.widget.ViewPager2;
import com.welsalia.ldx.module.live_wallpaper.LiveWallpaperFragment;
import com.welsalia.ldx.module.live_wallpaper.LiveWallpaperViewModel;

/**
 * This class holds the views and variables of the fragment_live_wallpaper.xml layout file.
 */
public abstract class FragmentLiveWallpaperBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so it stays the same pager for the life of the binding.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  @Bindable
  protected LiveWallpaperFragment mPage;

  @Bindable
  protected LiveWallpaperViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass watches; the pager arrives already
   * found.
   */
  public FragmentLiveWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager2 = viewPager2;
  }

  public abstract void setPage(@Nullable LiveWallpaperFragment page);

  /**
   * Returns whatever setPage last stored, or null before any call.
   */
  @Nullable
  public LiveWallpaperFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable LiveWallpaperViewModel viewModel);

  @Nullable
  public LiveWallpaperViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLiveWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_live_wallpaper, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
