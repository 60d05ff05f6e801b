/*
 * Typed data-binding access to the item_history_wallpaper layout. It exposes five LinearLayouts
 * (the item container plus collect, download, ring and set-static-wallpaper areas) along with two
 * variables: a click listener and a History record. The views are passed into the constructor and
 * kept in final fields, so they stay fixed after creation. Callers inflate or bind the item, then
 * set the listener and the History through the abstract setters; the getters return what was
 * stored.
 */
package com.welsalia.ldx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.ldx.R;
import com.welsalia.ldx.data.bean.History;

public abstract class ItemHistoryWallpaperBinding extends ViewDataBinding {
  /**
   * Final and non-null after construction, because the constructor assigns each of the five views
   * exactly once from its arguments.
   */
  @NonNull
  public final LinearLayout itemSet;

  @NonNull
  public final LinearLayout ringItemCollect;

  @NonNull
  public final LinearLayout ringItemDownload;

  @NonNull
  public final LinearLayout ringItemRing;

  @NonNull
  public final LinearLayout setStaticWallpaper;

  /**
   * A single listener field serves the whole item; any split between the five areas has to be done
   * inside the listener, for example by checking the clicked view's id.
   */
  @Bindable
  protected View.OnClickListener mOnItemClickListener;

  @Bindable
  protected History mViewModel;

  /**
   * All five parameters are LinearLayout, so the compiler cannot catch swapped arguments; a
   * subclass must pass them in the declared order or the fields will point at the wrong views.
   */
  public ItemHistoryWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemSet, LinearLayout ringItemCollect, LinearLayout ringItemDownload,
      LinearLayout ringItemRing, LinearLayout setStaticWallpaper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemSet = itemSet;
    this.ringItemCollect = ringItemCollect;
    this.ringItemDownload = ringItemDownload;
    this.ringItemRing = ringItemRing;
    this.setStaticWallpaper = setStaticWallpaper;
  }

  public abstract void setOnItemClickListener(@Nullable View.OnClickListener onItemClickListener);

  /**
   * Accepts a History record as the item's data; null is allowed by the annotation, and
   * getViewModel then returns null.
   */
  public abstract void setViewModel(@Nullable History viewModel);

  @Nullable
  public View.OnClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  @Nullable
  public History getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemHistoryWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false and a parent given, the item receives
    // the parent's layout parameters without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHistoryWallpaperBinding>inflateInternal(inflater, R.layout.item_history_wallpaper, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHistoryWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the caller must attach getRoot() itself before it can be
    // laid out.
    return ViewDataBinding.<ItemHistoryWallpaperBinding>inflateInternal(inflater, R.layout.item_history_wallpaper, null, false, component);
  }

  public static ItemHistoryWallpaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHistoryWallpaperBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing item_history_wallpaper view instead of inflating one; a view from a
    // different layout breaks the cast.
    return (ItemHistoryWallpaperBinding)bind(component, view, R.layout.item_history_wallpaper);
  }
}
