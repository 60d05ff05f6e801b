/*
 * Typed data-binding access to the item_ring layout. It exposes five LinearLayouts (the item
 * container and the collect, download, ring and back-music areas) plus a click listener and a Ring
 * as variables. Each view is supplied once to the constructor and stored in a final field. Callers
 * create the binding through inflate or bind, then set the listener and the Ring with the abstract
 * setters and read them back with the getters.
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
import com.welsalia.ldx.data.bean.Ring;

public abstract class ItemRingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemSet;

  @NonNull
  public final LinearLayout ringItemCollect;

  @NonNull
  public final LinearLayout ringItemDownload;

  @NonNull
  public final LinearLayout ringItemRing;

  /**
   * ringItemRingBackMusic takes the slot that holds setStaticWallpaper in the history item
   * binding; the other four view fields carry the same names there.
   */
  @NonNull
  public final LinearLayout ringItemRingBackMusic;

  /**
   * One listener for the whole item; telling the areas apart has to happen inside the listener,
   * for example by checking the clicked view's id.
   */
  @Bindable
  protected View.OnClickListener mOnItemClickListener;

  @Bindable
  protected Ring mViewModel;

  /**
   * The five parameters share the type LinearLayout, so a swapped argument compiles but binds the
   * wrong view; a subclass must keep the declared order.
   */
  public ItemRingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemSet, LinearLayout ringItemCollect, LinearLayout ringItemDownload,
      LinearLayout ringItemRing, LinearLayout ringItemRingBackMusic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemSet = itemSet;
    this.ringItemCollect = ringItemCollect;
    this.ringItemDownload = ringItemDownload;
    this.ringItemRing = ringItemRing;
    this.ringItemRingBackMusic = ringItemRingBackMusic;
  }

  public abstract void setOnItemClickListener(@Nullable View.OnClickListener onItemClickListener);

  /**
   * Stores the Ring shown by this item; null is allowed, and getViewModel then returns null.
   */
  public abstract void setViewModel(@Nullable Ring viewModel);

  @Nullable
  public View.OnClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  @Nullable
  public Ring getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemRingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default-component path. When attachToRoot is false and a parent is given, the parent only
    // shapes the layout parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRingBinding>inflateInternal(inflater, R.layout.item_ring, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must place getRoot() into a container.
    return ViewDataBinding.<ItemRingBinding>inflateInternal(inflater, R.layout.item_ring, null, false, component);
  }

  public static ItemRingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated item_ring view; the cast requires that the view came from that
    // layout.
    return (ItemRingBinding)bind(component, view, R.layout.item_ring);
  }
}
