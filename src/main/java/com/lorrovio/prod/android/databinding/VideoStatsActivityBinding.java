/*
 * Holds the typed views of the video stats screen layout together with three bindable flags
 * (loading, has-CTA and content-is-empty), and provides factories that produce a concrete binding
 * for that layout. A subclass finds the views in the inflated tree and passes them to the
 * protected constructor, which only stores them in public final fields. The flag values live in
 * protected fields that start as null. The abstract setters are left to write them, and the
 * getters simply return them. Callers get a binding through the inflate overloads for new views or
 * through bind for an existing one, and the overloads without a component use the default
 * DataBindingComponent.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorrovio.prod.android.R;

/**
 * Views are public final fields set once in the constructor, so callers reach them without
 * searching the view tree.
 */
public abstract class VideoStatsActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView averageWatchPercentText;

  @NonNull
  public final ProgressBar averageWatchProgress;

  @NonNull
  public final TextView averageWatchTitle;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button emptyContentButton;

  @NonNull
  public final RelativeLayout engagementActivityLayout;

  @NonNull
  public final LinearLayout engagementContent;

  @NonNull
  public final LinearLayout engagementEmptyContent;

  @NonNull
  public final TextView engagementTitleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout shareCTABadge;

  @NonNull
  public final TextView shareCTABadgeTitle;

  @NonNull
  public final LinearLayout statsAtAGlance;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView videoCommentsText;

  @NonNull
  public final TextView videoLikesText;

  @NonNull
  public final TextView videoPlaysText;

  @NonNull
  public final ImageView videoThumbnail;

  @NonNull
  public final TextView videoTitle;

  /**
   * Backing fields for the three flags. Null is a valid state, and the getters pass it on
   * unchanged.
   */
  @Bindable
  protected Boolean mIsLoading;

  @Bindable
  protected Boolean mHasCTA;

  @Bindable
  protected Boolean mContentIsEmpty;

  /**
   * The parameter order must match the subclass's call exactly. Many views share a type, so
   * swapped arguments would still compile and bind the wrong views.
   */
  protected VideoStatsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView averageWatchPercentText, ProgressBar averageWatchProgress,
      TextView averageWatchTitle, ImageView closeButton, Button emptyContentButton,
      RelativeLayout engagementActivityLayout, LinearLayout engagementContent,
      LinearLayout engagementEmptyContent, TextView engagementTitleText, ProgressBar progressBar,
      LinearLayout scrollContent, NestedScrollView scrollView, LinearLayout shareCTABadge,
      TextView shareCTABadgeTitle, LinearLayout statsAtAGlance, SwipeRefreshLayout swipeRefresh,
      RelativeLayout topBar, TextView videoCommentsText, TextView videoLikesText,
      TextView videoPlaysText, ImageView videoThumbnail, TextView videoTitle) {
    // _localFieldCount tells the parent how many observable fields the subclass will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.averageWatchPercentText = averageWatchPercentText;
    this.averageWatchProgress = averageWatchProgress;
    this.averageWatchTitle = averageWatchTitle;
    this.closeButton = closeButton;
    this.emptyContentButton = emptyContentButton;
    this.engagementActivityLayout = engagementActivityLayout;
    this.engagementContent = engagementContent;
    this.engagementEmptyContent = engagementEmptyContent;
    this.engagementTitleText = engagementTitleText;
    this.progressBar = progressBar;
    this.scrollContent = scrollContent;
    this.scrollView = scrollView;
    this.shareCTABadge = shareCTABadge;
    this.shareCTABadgeTitle = shareCTABadgeTitle;
    this.statsAtAGlance = statsAtAGlance;
    this.swipeRefresh = swipeRefresh;
    this.topBar = topBar;
    this.videoCommentsText = videoCommentsText;
    this.videoLikesText = videoLikesText;
    this.videoPlaysText = videoPlaysText;
    this.videoThumbnail = videoThumbnail;
    this.videoTitle = videoTitle;
  }

  /**
   * The concrete binding implements this and decides how a new value reaches the views.
   */
  public abstract void setIsLoading(@Nullable Boolean IsLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setHasCTA(@Nullable Boolean HasCTA);

  @Nullable
  public Boolean getHasCTA() {
    return mHasCTA;
  }

  public abstract void setContentIsEmpty(@Nullable Boolean ContentIsEmpty);

  @Nullable
  public Boolean getContentIsEmpty() {
    return mContentIsEmpty;
  }

  @NonNull
  public static VideoStatsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params and becomes the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoStatsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoStatsActivityBinding>inflateInternal(inflater, R.layout.activity_video_stats, root, attachToRoot, component);
  }

  @NonNull
  public static VideoStatsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoStatsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root gets no layout params from a container and
    // is not attached.
    return ViewDataBinding.<VideoStatsActivityBinding>inflateInternal(inflater, R.layout.activity_video_stats, null, false, component);
  }

  /**
   * For a view already inflated from activity_video_stats, using the default component.
   */
  public static VideoStatsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoStatsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which binding class to build, and the cast relies on it being
    // this one.
    return (VideoStatsActivityBinding)bind(component, view, R.layout.activity_video_stats);
  }
}
