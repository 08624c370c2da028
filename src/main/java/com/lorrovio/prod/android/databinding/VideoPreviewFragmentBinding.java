/*
 * Declares the typed view fields and two bindable flags for the video preview fragment layout,
 * plus static factories that inflate or bind that layout and return a concrete binding. The
 * constructor only stores views that a subclass has already pulled out of the inflated tree and
 * cast. The flag setters are abstract, and the getters return whatever the fields hold, which is
 * null until something assigns them. The inflate and bind overloads without a component fall back
 * to the default DataBindingComponent and delegate to the overloads that take one.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

public abstract class VideoPreviewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView description;

  @NonNull
  public final SimpleExoPlayerView exoPlayer;

  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final FrameLayout subContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout underlay;

  @NonNull
  public final RelativeLayout videoLayout;

  @NonNull
  public final ProgressBar videoPlayerProgress;

  @Bindable
  protected Boolean mHasSubContent;

  @Bindable
  protected Boolean mIsLoading;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The views arrive
   * already cast to these types.
   */
  protected VideoPreviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeBtn, TextView description, SimpleExoPlayerView exoPlayer,
      RelativeLayout mainContent, FrameLayout subContent, TextView title, RelativeLayout underlay,
      RelativeLayout videoLayout, ProgressBar videoPlayerProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.description = description;
    this.exoPlayer = exoPlayer;
    this.mainContent = mainContent;
    this.subContent = subContent;
    this.title = title;
    this.underlay = underlay;
    this.videoLayout = videoLayout;
    this.videoPlayerProgress = videoPlayerProgress;
  }

  public abstract void setHasSubContent(@Nullable Boolean HasSubContent);

  @Nullable
  public Boolean getHasSubContent() {
    return mHasSubContent;
  }

  public abstract void setIsLoading(@Nullable Boolean IsLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static VideoPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params and becomes the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoPreviewFragmentBinding>inflateInternal(inflater, R.layout.fragment_video_preview, root, attachToRoot, component);
  }

  @NonNull
  public static VideoPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<VideoPreviewFragmentBinding>inflateInternal(inflater, R.layout.fragment_video_preview, null, false, component);
  }

  public static VideoPreviewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoPreviewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the binder build the binding class for fragment_video_preview,
    // and the cast relies on getting exactly that class.
    return (VideoPreviewFragmentBinding)bind(component, view, R.layout.fragment_video_preview);
  }
}
