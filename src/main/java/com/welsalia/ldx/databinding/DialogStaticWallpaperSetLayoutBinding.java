/*
 * Gives callers four LinearLayouts of dialog_static_wallpaper_set_layout as public final fields.
 * They are the outer container dialogWallpaperSetOther and the rows dialogWallpaperSetSetLockIc,
 * dialogWallpaperSetSetWindowIc and dialogWallpaperSetSetAllIc. Static inflate overloads create a
 * new tree from R.layout.dialog_static_wallpaper_set_layout, and bind wraps an existing one. Each
 * overload without a component obtains DataBindingUtil.getDefaultComponent() and forwards to a
 * deprecated overload that makes the library call.
 */
package com.welsalia.ldx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.ldx.R;

/**
 * This class holds all of the Binding and view references from the dialog_static_wallpaper_set_layout.xml
 * layout file.
 */
public abstract class DialogStaticWallpaperSetLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout dialogWallpaperSetOther;
    @NonNull
    public final LinearLayout dialogWallpaperSetSetAllIc;
    @NonNull
    public final LinearLayout dialogWallpaperSetSetLockIc;
    @NonNull
    public final LinearLayout dialogWallpaperSetSetWindowIc;

  /**
   * Arguments arrive in field order, not array order: the subclass passes indexes 0, 4, 2 and 3,
   * so adding a field means changing both lists together.
   */
  public DialogStaticWallpaperSetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dialogWallpaperSetOther, LinearLayout dialogWallpaperSetSetAllIc,
      LinearLayout dialogWallpaperSetSetLockIc, LinearLayout dialogWallpaperSetSetWindowIc) {
    super(_bindingComponent, _root, _localFieldCount);
      this.dialogWallpaperSetOther = dialogWallpaperSetOther;
      this.dialogWallpaperSetSetAllIc = dialogWallpaperSetSetAllIc;
      this.dialogWallpaperSetSetLockIc = dialogWallpaperSetSetLockIc;
      this.dialogWallpaperSetSetWindowIc = dialogWallpaperSetSetWindowIc;
  }

  @NonNull
  public static DialogStaticWallpaperSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStaticWallpaperSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params; with true the inflated tree
    // is also added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_static_wallpaper_set_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogStaticWallpaperSetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStaticWallpaperSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogStaticWallpaperSetLayoutBinding>inflateInternal(inflater, R.layout.dialog_static_wallpaper_set_layout, null, false, component);
  }

  public static DialogStaticWallpaperSetLayoutBinding bind(@NonNull View view) {
    // Wraps a view that was inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogStaticWallpaperSetLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogStaticWallpaperSetLayoutBinding)bind(component, view, R.layout.dialog_static_wallpaper_set_layout);
  }
}
