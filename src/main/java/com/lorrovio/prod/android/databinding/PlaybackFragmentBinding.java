/*
 * Abstract binding for the playback layout. It holds the five views that a concrete subclass finds
 * and passes to the constructor. Its static factories either inflate the layout or attach to a
 * view that was already inflated. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.fragment_playback. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The data binding runtime chooses the concrete class from
 * the layout id.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.lorrovio.prod.android.R;

/**
 * Binding for fragment_playback: the player view, its back button, the tap area and the
 * progress shown while the video loads.
 */
public abstract class PlaybackFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SimpleExoPlayerView exoPlayer;

  @NonNull
  public final ImageView playbackBackButton;

  @NonNull
  public final RelativeLayout playbackContent;

  @NonNull
  public final RelativeLayout playbackParentLayout;

  @NonNull
  public final ProgressBar playbackProgress;

  /**
   * Stores the views handed over by the subclass. They are final, so the set of views is fixed at
   * construction. _localFieldCount is the number of observable fields the base class tracks.
   */
  protected PlaybackFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleExoPlayerView exoPlayer, ImageView playbackBackButton, RelativeLayout playbackContent, RelativeLayout playbackParentLayout, ProgressBar playbackProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exoPlayer = exoPlayer;
    this.playbackBackButton = playbackBackButton;
    this.playbackContent = playbackContent;
    this.playbackParentLayout = playbackParentLayout;
    this.playbackProgress = playbackProgress;
  }

  @NonNull
  public static PlaybackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. The inflated view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaybackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlaybackFragmentBinding>inflateInternal(inflater, R.layout.fragment_playback, root, attachToRoot, component);
  }

  @NonNull
  public static PlaybackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaybackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned unattached and gets
    // no layout parameters from a parent.
    return ViewDataBinding.<PlaybackFragmentBinding>inflateInternal(inflater, R.layout.fragment_playback, null, false, component);
  }

  public static PlaybackFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaybackFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root inflated from fragment_playback. The cast is needed because the base
    // bind returns a plain ViewDataBinding.
    return (PlaybackFragmentBinding)bind(component, view, R.layout.fragment_playback);
  }
}
