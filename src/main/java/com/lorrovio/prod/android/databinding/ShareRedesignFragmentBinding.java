/*
 * Declares the view fields, bindable variables and factory methods for the fragment_share layout,
 * leaving the setters to a subclass. The constructor stores the views and included-layout bindings
 * that a subclass hands it in a fixed order. Each protected field holds the latest value a
 * subclass setter stored, and each getter returns that field as is. The static inflate and bind
 * overloads all resolve to ViewDataBinding's inflateInternal or bind with R.layout.fragment_share
 * and a component, using the default component when the caller passes none.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.labs.common.views.EditableWebView;
import com.lorrovio.prod.android.R;

public abstract class ShareRedesignFragmentBinding extends ViewDataBinding {
  /**
   * Every field is final and assigned once in the constructor, so a maintainer who changes the
   * layout has to change the field list, the constructor parameters and the subclass's argument
   * order together.
   */
  @NonNull
  public final ImageView animatedPreviewPrimerCloseButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final IncludeCTABadgeBinding ctaBadge;

  @NonNull
  public final Button editButton;

  @NonNull
  public final IncludeSharePreviewFauxPlayIconBinding fauxPlayButton;

  @NonNull
  public final RelativeLayout networkBanner;

  @NonNull
  public final ImageView networkBannerIconLeft;

  @NonNull
  public final ImageView networkBannerIconRight;

  @NonNull
  public final RelativeLayout normalBehaviorLayout;

  @NonNull
  public final RelativeLayout previewLayout;

  @NonNull
  public final CustomPushNotificationNudgeBinding pushNotificationNudge;

  @NonNull
  public final TextView reRecordButton;

  @NonNull
  public final Button seeMoreButton;

  @NonNull
  public final FrameLayout shareChildFrame;

  @NonNull
  public final TextView shareCommentsText;

  @NonNull
  public final RelativeLayout shareLayoutParent;

  @NonNull
  public final TextView shareLikesText;

  @NonNull
  public final TextView sharePlaysText;

  @NonNull
  public final UploadStatusSheetBinding shareUploadStatusSheet;

  @NonNull
  public final EditableWebView shareVideoAnimatedPreview;

  @NonNull
  public final RelativeLayout shareVideoPreviewIntercept;

  @NonNull
  public final RelativeLayout shareVideoPreviewPrimer;

  @NonNull
  public final ImageView shareVideoThumbnail;

  @NonNull
  public final RelativeLayout titleAndEditLayout;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final LinearLayout videoCommentsLayout;

  @NonNull
  public final LinearLayout videoEngagementContent;

  @NonNull
  public final RelativeLayout videoEngagementEmptyContent;

  @NonNull
  public final TextView videoEngagementEmptyContentTitle;

  @NonNull
  public final RelativeLayout videoEngagementLayout;

  @NonNull
  public final LinearLayout videoEngagementTitleLayout;

  @NonNull
  public final LinearLayout videoLikesLayout;

  @NonNull
  public final RelativeLayout videoMetadata;

  @NonNull
  public final LinearLayout videoPlaysLayout;

  @NonNull
  public final IncludeShareButtonsBinding videoShareButtons;

  @NonNull
  public final TextView videoShareLongestWatchPercent;

  @NonNull
  public final ProgressBar videoShareLongestWatchProgress;

  @NonNull
  public final TextView videoShareLongestWatchTitle;

  @NonNull
  public final TextView videoShareRecentWatchPercent;

  @NonNull
  public final ProgressBar videoShareRecentWatchProgress;

  @NonNull
  public final TextView videoShareRecentWatchTitle;

  @NonNull
  public final TextView videoTitleText;

  @Bindable
  protected String mVideoTitle;

  @Bindable
  protected Boolean mVideoUploaded;

  @Bindable
  protected Boolean mIsLoading;

  @Bindable
  protected Boolean mIsLandscape;

  @Bindable
  protected Boolean mIsLoadingEngagement;

  @Bindable
  protected Boolean mIsPushEnabled;

  @Bindable
  protected Boolean mSkipForEngagement;

  @Bindable
  protected Boolean mUseAnimatedGif;

  @Bindable
  protected Boolean mShowUploadStatus;

  @Bindable
  protected Boolean mShowThumbnail;

  @Bindable
  protected Boolean mShowAnimatedPreview;

  @Bindable
  protected Boolean mShowingAnimatedPreviewPrimer;

  @Bindable
  protected Boolean mShowingChildFrame;

  @Bindable
  protected Boolean mShowingEditVideoSpotlight;

  @Bindable
  protected Boolean mAllowReRecord;

  @Bindable
  protected Boolean mHasCTA;

  @Bindable
  protected Boolean mHasVideoEngagement;

  @Bindable
  protected Boolean mNetworkErrors;

  /**
   * Parameters arrive in a fixed order, and many of them share a type, for example RelativeLayout
   * or TextView. A subclass that swaps two arguments of the same type still compiles but puts
   * views in the wrong fields.
   */
  protected ShareRedesignFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView animatedPreviewPrimerCloseButton, ImageView closeButton,
      IncludeCTABadgeBinding ctaBadge, Button editButton,
      IncludeSharePreviewFauxPlayIconBinding fauxPlayButton, RelativeLayout networkBanner,
      ImageView networkBannerIconLeft, ImageView networkBannerIconRight,
      RelativeLayout normalBehaviorLayout, RelativeLayout previewLayout,
      CustomPushNotificationNudgeBinding pushNotificationNudge, TextView reRecordButton,
      Button seeMoreButton, FrameLayout shareChildFrame, TextView shareCommentsText,
      RelativeLayout shareLayoutParent, TextView shareLikesText, TextView sharePlaysText,
      UploadStatusSheetBinding shareUploadStatusSheet, EditableWebView shareVideoAnimatedPreview,
      RelativeLayout shareVideoPreviewIntercept, RelativeLayout shareVideoPreviewPrimer,
      ImageView shareVideoThumbnail, RelativeLayout titleAndEditLayout, RelativeLayout topBar,
      LinearLayout videoCommentsLayout, LinearLayout videoEngagementContent,
      RelativeLayout videoEngagementEmptyContent, TextView videoEngagementEmptyContentTitle,
      RelativeLayout videoEngagementLayout, LinearLayout videoEngagementTitleLayout,
      LinearLayout videoLikesLayout, RelativeLayout videoMetadata,
      LinearLayout videoPlaysLayout, IncludeShareButtonsBinding videoShareButtons,
      TextView videoShareLongestWatchPercent, ProgressBar videoShareLongestWatchProgress,
      TextView videoShareLongestWatchTitle, TextView videoShareRecentWatchPercent,
      ProgressBar videoShareRecentWatchProgress, TextView videoShareRecentWatchTitle,
      TextView videoTitleText) {
    // The local field count goes to the superclass before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies its parameter by name, so the order of these lines does not matter,
    // only the order of the arguments.
    this.animatedPreviewPrimerCloseButton = animatedPreviewPrimerCloseButton;
    this.closeButton = closeButton;
    this.ctaBadge = ctaBadge;
    this.editButton = editButton;
    this.fauxPlayButton = fauxPlayButton;
    this.networkBanner = networkBanner;
    this.networkBannerIconLeft = networkBannerIconLeft;
    this.networkBannerIconRight = networkBannerIconRight;
    this.normalBehaviorLayout = normalBehaviorLayout;
    this.previewLayout = previewLayout;
    this.pushNotificationNudge = pushNotificationNudge;
    this.reRecordButton = reRecordButton;
    this.seeMoreButton = seeMoreButton;
    this.shareChildFrame = shareChildFrame;
    this.shareCommentsText = shareCommentsText;
    this.shareLayoutParent = shareLayoutParent;
    this.shareLikesText = shareLikesText;
    this.sharePlaysText = sharePlaysText;
    this.shareUploadStatusSheet = shareUploadStatusSheet;
    this.shareVideoAnimatedPreview = shareVideoAnimatedPreview;
    this.shareVideoPreviewIntercept = shareVideoPreviewIntercept;
    this.shareVideoPreviewPrimer = shareVideoPreviewPrimer;
    this.shareVideoThumbnail = shareVideoThumbnail;
    this.titleAndEditLayout = titleAndEditLayout;
    this.topBar = topBar;
    this.videoCommentsLayout = videoCommentsLayout;
    this.videoEngagementContent = videoEngagementContent;
    this.videoEngagementEmptyContent = videoEngagementEmptyContent;
    this.videoEngagementEmptyContentTitle = videoEngagementEmptyContentTitle;
    this.videoEngagementLayout = videoEngagementLayout;
    this.videoEngagementTitleLayout = videoEngagementTitleLayout;
    this.videoLikesLayout = videoLikesLayout;
    this.videoMetadata = videoMetadata;
    this.videoPlaysLayout = videoPlaysLayout;
    this.videoShareButtons = videoShareButtons;
    this.videoShareLongestWatchPercent = videoShareLongestWatchPercent;
    this.videoShareLongestWatchProgress = videoShareLongestWatchProgress;
    this.videoShareLongestWatchTitle = videoShareLongestWatchTitle;
    this.videoShareRecentWatchPercent = videoShareRecentWatchPercent;
    this.videoShareRecentWatchProgress = videoShareRecentWatchProgress;
    this.videoShareRecentWatchTitle = videoShareRecentWatchTitle;
    this.videoTitleText = videoTitleText;
  }

  /**
   * A subclass decides how a new title is stored and what rebinding it triggers; this class only
   * declares the method.
   */
  public abstract void setVideoTitle(@Nullable String videoTitle);

  @Nullable
  public String getVideoTitle() {
    return mVideoTitle;
  }

  public abstract void setVideoUploaded(@Nullable Boolean videoUploaded);

  @Nullable
  public Boolean getVideoUploaded() {
    return mVideoUploaded;
  }

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setIsLandscape(@Nullable Boolean isLandscape);

  @Nullable
  public Boolean getIsLandscape() {
    return mIsLandscape;
  }

  public abstract void setIsLoadingEngagement(@Nullable Boolean isLoadingEngagement);

  @Nullable
  public Boolean getIsLoadingEngagement() {
    return mIsLoadingEngagement;
  }

  public abstract void setIsPushEnabled(@Nullable Boolean isPushEnabled);

  @Nullable
  public Boolean getIsPushEnabled() {
    return mIsPushEnabled;
  }

  public abstract void setSkipForEngagement(@Nullable Boolean skipForEngagement);

  @Nullable
  public Boolean getSkipForEngagement() {
    return mSkipForEngagement;
  }

  public abstract void setUseAnimatedGif(@Nullable Boolean useAnimatedGif);

  @Nullable
  public Boolean getUseAnimatedGif() {
    return mUseAnimatedGif;
  }

  public abstract void setShowUploadStatus(@Nullable Boolean showUploadStatus);

  @Nullable
  public Boolean getShowUploadStatus() {
    return mShowUploadStatus;
  }

  public abstract void setShowThumbnail(@Nullable Boolean showThumbnail);

  @Nullable
  public Boolean getShowThumbnail() {
    return mShowThumbnail;
  }

  public abstract void setShowAnimatedPreview(@Nullable Boolean showAnimatedPreview);

  @Nullable
  public Boolean getShowAnimatedPreview() {
    return mShowAnimatedPreview;
  }

  public abstract void setShowingAnimatedPreviewPrimer(@Nullable Boolean showingAnimatedPreviewPrimer);

  @Nullable
  public Boolean getShowingAnimatedPreviewPrimer() {
    return mShowingAnimatedPreviewPrimer;
  }

  public abstract void setShowingChildFrame(@Nullable Boolean showingChildFrame);

  @Nullable
  public Boolean getShowingChildFrame() {
    return mShowingChildFrame;
  }

  public abstract void setShowingEditVideoSpotlight(@Nullable Boolean showingEditVideoSpotlight);

  @Nullable
  public Boolean getShowingEditVideoSpotlight() {
    return mShowingEditVideoSpotlight;
  }

  public abstract void setAllowReRecord(@Nullable Boolean allowReRecord);

  @Nullable
  public Boolean getAllowReRecord() {
    return mAllowReRecord;
  }

  public abstract void setHasCTA(@Nullable Boolean hasCTA);

  @Nullable
  public Boolean getHasCTA() {
    return mHasCTA;
  }

  public abstract void setHasVideoEngagement(@Nullable Boolean hasVideoEngagement);

  @Nullable
  public Boolean getHasVideoEngagement() {
    return mHasVideoEngagement;
  }

  public abstract void setNetworkErrors(@Nullable Boolean networkErrors);

  @Nullable
  public Boolean getNetworkErrors() {
    return mNetworkErrors;
  }

  @NonNull
  public static ShareRedesignFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload, so both overloads share one path into inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareRedesignFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShareRedesignFragmentBinding>inflateInternal(inflater, R.layout.fragment_share, root, attachToRoot, component);
  }

  @NonNull
  public static ShareRedesignFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareRedesignFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The return value is typed through the explicit type argument on inflateInternal.
    return ViewDataBinding.<ShareRedesignFragmentBinding>inflateInternal(inflater, R.layout.fragment_share, null, false, component);
  }

  public static ShareRedesignFragmentBinding bind(@NonNull View view) {
    // Binds an existing view that was already inflated from fragment_share, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareRedesignFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShareRedesignFragmentBinding)bind(component, view, R.layout.fragment_share);
  }
}
