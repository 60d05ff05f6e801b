package com.welsalia.ldx.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the base_item_recycler.xml layout file, which has no variables and no views looked up by code.
 */
public abstract class BaseItemRecyclerBinding extends ViewDataBinding {
  public BaseItemRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
