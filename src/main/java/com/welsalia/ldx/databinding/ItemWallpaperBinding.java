/*
 * Typed handle to a wallpaper item's ImageView with one bindable ItemData variable. The subclass's
 * setViewModel decides how the image follows the item, and getViewModel returns the stored item or
 * null.
 */
package com.welsalia.ldx.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welsalia.ldx.data.bean.ItemData;

/**
 * Binding of the item_wallpaper.xml layout file: one wallpaper of the wallpapers grid.
 */
public abstract class ItemWallpaperBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivWallpaper;

  @Bindable
  protected ItemData mViewModel;

  /**
   * mViewModel stays null until setViewModel is called.
   */
  public ItemWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivWallpaper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWallpaper = ivWallpaper;
  }

  public abstract void setViewModel(@Nullable ItemData viewModel);

  @Nullable
  public ItemData getViewModel() {
    return mViewModel;
  }
}
