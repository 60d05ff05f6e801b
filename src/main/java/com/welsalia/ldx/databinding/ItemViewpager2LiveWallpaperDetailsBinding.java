/*
 * Typed handle to the item_viewpager2_live_wallpaper_details layout: a cover ImageView, five
 * TextViews, two Buttons, a VideoView and a RelativeLayout. It also holds three bindable
 * variables: a LiveWallpaperViewModel, a click listener and a LiveWallpaperData item. The setters
 * are abstract, so the subclass decides whether a change reaches the views. This class declares no
 * inflate or bind factory.
 */
package com.welsalia.ldx.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.welsalia.ldx.data.bean.LiveWallpaperData;
import com.welsalia.ldx.module.live_wallpaper.LiveWallpaperViewModel;

/**
 * This class holds the views and variables of the item_viewpager2_live_wallpaper_details.xml layout file.
 */
public abstract class ItemViewpager2LiveWallpaperDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView liveWallpaperDownload;

  @NonNull
  public final TextView liveWallpaperSetCollect;

  @NonNull
  public final TextView liveWallpaperSetLike;

  @NonNull
  public final TextView liveWallpaperSetRing;

  @NonNull
  public final TextView liveWallpaperSetRingBackMusic;

  @NonNull
  public final Button setCallShow;

  @NonNull
  public final Button setWallpaper;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final RelativeLayout videoPause;

  @Bindable
  protected LiveWallpaperViewModel mLiveViewModel;

  @Bindable
  protected View.OnClickListener mOnItemClickListener;

  /**
   * Despite its field name, this variable holds a LiveWallpaperData item; the actual view model
   * object is mLiveViewModel.
   */
  @Bindable
  protected LiveWallpaperData mViewModel;

  /**
   * All ten views arrive by position. The five TextViews share a type, as do the two Buttons, so a
   * misordered call compiles and puts the wrong view in each field.
   */
  public ItemViewpager2LiveWallpaperDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCover, TextView liveWallpaperDownload, TextView liveWallpaperSetCollect, TextView liveWallpaperSetLike, TextView liveWallpaperSetRing, TextView liveWallpaperSetRingBackMusic, Button setCallShow, Button setWallpaper, VideoView videoView, RelativeLayout videoPause) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.liveWallpaperDownload = liveWallpaperDownload;
    this.liveWallpaperSetCollect = liveWallpaperSetCollect;
    this.liveWallpaperSetLike = liveWallpaperSetLike;
    this.liveWallpaperSetRing = liveWallpaperSetRing;
    this.liveWallpaperSetRingBackMusic = liveWallpaperSetRingBackMusic;
    this.setCallShow = setCallShow;
    this.setWallpaper = setWallpaper;
    this.videoView = videoView;
    this.videoPause = videoPause;
  }

  public abstract void setLiveViewModel(@Nullable LiveWallpaperViewModel liveViewModel);

  @Nullable
  public LiveWallpaperViewModel getLiveViewModel() {
    return mLiveViewModel;
  }

  public abstract void setOnItemClickListener(@Nullable View.OnClickListener onItemClickListener);

  /**
   * Returns whatever the subclass setter last stored, which is null before the first call.
   */
  @Nullable
  public View.OnClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  public abstract void setViewModel(@Nullable LiveWallpaperData viewModel);

  @Nullable
  public LiveWallpaperData getViewModel() {
    return mViewModel;
  }
}
