/*
 * Exposes the views of the dialog_music_layout layout to callers. The static inflate overloads
 * create that layout, and bind wraps a view tree already inflated from it; each hands back a
 * binding whose musicClose field points at the close row. Every overload without a component
 * argument fetches DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin,
 * which makes the library call.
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
 * This class holds all of the Binding and view references from the dialog_music_layout.xml
 * layout file.
 */
public abstract class DialogMusicLayoutBinding extends ViewDataBinding {
    /**
     * Set once in the constructor and never reassigned; the concrete subclass passes the view it
     * found under R.id.music_close.
     */
    @NonNull
    public final LinearLayout musicClose;

  public DialogMusicLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout musicClose) {
    super(_bindingComponent, _root, _localFieldCount);
      this.musicClose = musicClose;
  }

  @NonNull
  public static DialogMusicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMusicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_music_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMusicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMusicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMusicLayoutBinding>inflateInternal(inflater, R.layout.dialog_music_layout, null, false, component);
  }

  public static DialogMusicLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMusicLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for view, and the cast relies
    // on that id matching this class.
    return (DialogMusicLayoutBinding)bind(component, view, R.layout.dialog_music_layout);
  }
}
