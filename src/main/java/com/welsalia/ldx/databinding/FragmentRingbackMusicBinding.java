/*
 * Gives typed access to the ring-back music layout's web view and holds the page fragment and view
 * model as bindable variables. inflate creates a fresh view tree, while bind wraps a tree that is
 * already inflated. Both return the subclass the binding library maps to this layout, and the
 * setters of that subclass only store their values.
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
import android.webkit.WebView;
import com.welsalia.ldx.module.rings_tab.rings_list.ring_back_music.RingBackMusicFragment;
import com.welsalia.ldx.module.rings_tab.rings_list.ring_back_music.RingBackMusicViewModel;

/**
 * Binding of fragment_ringback_music.xml, the ring-back music page: one web view. Its variables page and viewModel are bound to no view.
 */
public abstract class FragmentRingbackMusicBinding extends ViewDataBinding {
  @NonNull
  public final WebView webview;

  @Bindable
  protected RingBackMusicFragment mPage;

  @Bindable
  protected RingBackMusicViewModel mViewModel;

  public FragmentRingbackMusicBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webview) {
    // Only the web view is passed in; both variables stay null until setPage and setViewModel are
    // called.
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }

  public abstract void setPage(@Nullable RingBackMusicFragment page);

  @Nullable
  public RingBackMusicFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable RingBackMusicViewModel viewModel);

  @Nullable
  public RingBackMusicViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRingbackMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ringback_music, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRingbackMusicBinding bind(@NonNull View view) {
    // The layout id tells the library which binding class to build for this view, and the cast
    // relies on it returning that subclass.
    return (FragmentRingbackMusicBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_ringback_music);
  }
}
