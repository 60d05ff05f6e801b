/*
 * Abstract binding for the discounts dialog that holds two final views, set once by the subclass
 * constructor: a dialogNotarize button and a close image. It also keeps a count-down LiveData
 * variable, whose setter the subclass supplies.
 */
package com.welsalia.ldx.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

/**
 * This class holds the views and the count-down variable of the dialog_discounts_layout.xml
 * layout file.
 */
public abstract class DialogDiscountsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button dialogNotarize;

  @NonNull
  public final ImageView discountsClose;

  /**
   * Holds the LiveData object itself, so a change to its value does not go through setCountDown;
   * it stays null until set.
   */
  @Bindable
  protected MutableLiveData<Long> mCountDown;

  public DialogDiscountsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button dialogNotarize, ImageView discountsClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogNotarize = dialogNotarize;
    this.discountsClose = discountsClose;
  }

  public abstract void setCountDown(@Nullable MutableLiveData<Long> countDown);

  @Nullable
  public MutableLiveData<Long> getCountDown() {
    return mCountDown;
  }
}
