package com.welsalia.ldx.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * This class holds the variables of the mine_item.xml layout file: the row's icon resource and
 * title.
 */
public abstract class MineItemBinding extends ViewDataBinding {
  @Bindable
  protected Integer mImgRs;

  @Bindable
  protected String mTitle;

  public MineItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setImgRs(@Nullable Integer imgRs);

  public abstract void setTitle(@Nullable String title);
}
