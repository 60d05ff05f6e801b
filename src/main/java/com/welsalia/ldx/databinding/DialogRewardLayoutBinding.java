/*
 * Holds three views of dialog_reward_layout as public final fields: the close image, the look
 * button and the vip row. The static inflate overloads create the layout, optionally inside a
 * parent, and bind wraps a tree that already exists. Overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated variants, which call into
 * ViewDataBinding with R.layout.dialog_reward_layout.
 */
package com.welsalia.ldx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.ldx.R;

/**
 * This class holds all of the Binding and view references from the dialog_reward_layout.xml
 * layout file.
 */
public abstract class DialogRewardLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView dialogClose;
    @NonNull
    public final Button dialogLook;
    @NonNull
    public final LinearLayout dialogVip;

  /**
   * Parameter order matters: the subclass passes views positionally from its mapped array (indexes
   * 5, 2 and 3), so any reordering here must be mirrored there.
   */
  public DialogRewardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dialogClose, Button dialogLook, LinearLayout dialogVip) {
    super(_bindingComponent, _root, _localFieldCount);
      this.dialogClose = dialogClose;
      this.dialogLook = dialogLook;
      this.dialogVip = dialogVip;
  }

  @NonNull
  public static DialogRewardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRewardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root before the binding is
    // returned.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_reward_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRewardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRewardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument inflate with a null parent and attachToRoot false; the caller
    // must attach the returned root.
    return ViewDataBinding.<DialogRewardLayoutBinding>inflateInternal(inflater, R.layout.dialog_reward_layout, null, false, component);
  }

  public static DialogRewardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRewardLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogRewardLayoutBinding)bind(component, view, R.layout.dialog_reward_layout);
  }
}
