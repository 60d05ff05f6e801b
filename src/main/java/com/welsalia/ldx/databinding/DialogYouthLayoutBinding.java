/*
 * Declares the binding surface of dialog_youth_layout, which exposes no views. It holds only two
 * @Bindable click listeners, mOnClickCloseListener and mOnClickOpenYouthListener, each with an
 * abstract setter and a getter that returns the stored field. The static inflate and bind
 * overloads build or wrap the tree for R.layout.dialog_youth_layout. When no component is passed,
 * they forward to the deprecated overloads with DataBindingUtil.getDefaultComponent().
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

/**
 * This class holds all of the Binding and view references from the dialog_youth_layout.xml
 * layout file.
 */
public abstract class DialogYouthLayoutBinding extends ViewDataBinding {
  // variables
    @Bindable
    protected View.OnClickListener mOnClickCloseListener;
    /**
     * Both listener fields start null and are protected so that a subclass setter can write them.
     */
    @Bindable
    protected View.OnClickListener mOnClickOpenYouthListener;


  /**
   * Passes no view references, since this layout exposes none; the local field count still comes
   * from the subclass.
   */
  public DialogYouthLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
    /**
     * Abstract, so each subclass decides how a new listener reaches the views; the getter below
     * reads the field directly and returns null until a listener has been stored.
     */
    public abstract void setOnClickCloseListener(@Nullable View.OnClickListener OnClickCloseListener);
    @Nullable
    public View.OnClickListener getOnClickCloseListener() {
        return mOnClickCloseListener;
    }
    public abstract void setOnClickOpenYouthListener(@Nullable View.OnClickListener OnClickOpenYouthListener);
    @Nullable
    public View.OnClickListener getOnClickOpenYouthListener() {
        return mOnClickOpenYouthListener;
    }

  @NonNull
  public static DialogYouthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogYouthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_youth_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogYouthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogYouthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogYouthLayoutBinding>inflateInternal(inflater, R.layout.dialog_youth_layout, null, false, component);
  }

  public static DialogYouthLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogYouthLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogYouthLayoutBinding)bind(component, view, R.layout.dialog_youth_layout);
  }
}
