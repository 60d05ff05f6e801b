package com.welsalia.ldx.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the dialog_live_wallpaper_set_layout.xml layout file, which has no variables and no views looked up by code.
 */
public abstract class DialogLiveWallpaperSetLayoutBinding extends ViewDataBinding {
  public DialogLiveWallpaperSetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
