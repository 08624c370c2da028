/*
 * Abstract data-binding base for one row of video stats. It holds the seven views the layout
 * exposes and the two nullable Boolean variables hasLike and hasComment. Subclasses implement the
 * setters so that each change marks the binding dirty; the getters only read the protected fields.
 * The static inflate and bind methods go through ViewDataBinding and DataBindingUtil, which pick
 * the concrete implementation by the layout id item_video_stats.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

/**
 * Binding for item_video_stats, one viewer of a video: who, when, how much they watched, and
 * their like and comments.
 */
public abstract class ItemVideoStatsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout commentListLayout;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView recipientText;

  @NonNull
  public final LinearLayout watchedLayout;

  /**
   * Protected, so the implementation's setter can write it directly. It may be null, which the
   * implementation treats as false.
   */
  @Bindable
  protected Boolean mHasLike;

  @Bindable
  protected Boolean mHasComment;

  protected ItemVideoStatsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout commentListLayout, TextView date, ImageView likeIcon, TextView percentText, ProgressBar progress, TextView recipientText, LinearLayout watchedLayout) {
    // _localFieldCount goes straight to ViewDataBinding; the implementation passes 0, as it
    // observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.commentListLayout = commentListLayout;
    this.date = date;
    this.likeIcon = likeIcon;
    this.percentText = percentText;
    this.progress = progress;
    this.recipientText = recipientText;
    this.watchedLayout = watchedLayout;
  }

  public abstract void setHasLike(@Nullable Boolean hasLike);

  @Nullable
  public Boolean getHasLike() {
    return mHasLike;
  }

  public abstract void setHasComment(@Nullable Boolean hasComment);

  @Nullable
  public Boolean getHasComment() {
    return mHasComment;
  }

  @NonNull
  public static ItemVideoStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use DataBindingUtil's default component, which is whatever
    // the app installed with setDefaultComponent, or null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through to inflation. A non-null root applies its layout params
    // even when the view is not attached.
    return ViewDataBinding.<ItemVideoStatsBinding>inflateInternal(inflater, R.layout.item_video_stats, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the view to a
    // container.
    return ViewDataBinding.<ItemVideoStatsBinding>inflateInternal(inflater, R.layout.item_video_stats, null, false, component);
  }

  public static ItemVideoStatsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoStatsBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolution goes by layout id, so the view must come from item_video_stats for the cast to
    // this type to hold.
    return (ItemVideoStatsBinding)bind(component, view, R.layout.item_video_stats);
  }
}
