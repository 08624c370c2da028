/*
 * Declares the binding for the activity_main layout: a final field for each view it exposes, a
 * nullable Boolean field for each bindable flag, and static factories that inflate or bind that
 * layout. The views are passed in once through the constructor and never reassigned. The flags are
 * read through plain getters, while their setters are abstract, so a subclass decides how a change
 * reaches the views. Callers get an instance from inflate or bind and then call the setters; a
 * getter returns whatever was last stored, or null before any set.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

/**
 * The class only holds references, and every flag setter is abstract, so each usable instance is a
 * subclass returned by inflate or bind rather than built directly.
 */
public abstract class MainActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout accountStatusFrameLayout;

  @NonNull
  public final FrameLayout cameraFrameLayout;

  @NonNull
  public final FrameLayout dialogLayout;

  @NonNull
  public final RelativeLayout dummyLandscapeLayout;

  @NonNull
  public final RelativeLayout dummyPortraitLayout;

  @NonNull
  public final FrameLayout loadingFrame;

  /**
   * This is the only view field marked nullable. It holds the included layout's own binding rather
   * than a plain view, so callers must check it for null before reaching into it.
   */
  @Nullable
  public final IncludeConnectionLayoutBinding mainConnectionLayout;

  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final FrameLayout navbarFrameLayout;

  @NonNull
  public final FrameLayout notificationFrame;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final FrameLayout popupLayout;

  @NonNull
  public final FrameLayout purchaseLayout;

  @NonNull
  public final FrameLayout settingsFrameLayout;

  @NonNull
  public final FrameLayout shareFrameLayout;

  @NonNull
  public final FrameLayout subscriptionLayout;

  @NonNull
  public final FrameLayout trackingFrameLayout;

  @NonNull
  public final FrameLayout videoLibraryFrameLayout;

  @NonNull
  public final FrameLayout waysToUseLayout;

  /**
   * The bindable flags are boxed Booleans, so each one stays null until its setter runs, and the
   * getters hand that null back unchanged.
   */
  @Bindable
  protected Boolean mIsLoading;

  @Bindable
  protected Boolean mShowingDialog;

  @Bindable
  protected Boolean mShowingTracking;

  @Bindable
  protected Boolean mShowingVideoLibrary;

  @Bindable
  protected Boolean mShowingCamera;

  @Bindable
  protected Boolean mShowingSettings;

  @Bindable
  protected Boolean mShowingSubscription;

  @Bindable
  protected Boolean mShowingShareScreen;

  @Bindable
  protected Boolean mCanShowTrialBanner;

  @Bindable
  protected Boolean mShowingNotificationFragment;

  @Bindable
  protected Boolean mShowingPurchasing;

  @Bindable
  protected Boolean mShowingWaysToUseVideo;

  /**
   * The views arrive in the same order as the fields are declared and are stored as given.
   * _localFieldCount is the number of observable objects the subclass watches, and it goes
   * straight to ViewDataBinding.
   */
  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout accountStatusFrameLayout, FrameLayout cameraFrameLayout,
      FrameLayout dialogLayout, RelativeLayout dummyLandscapeLayout,
      RelativeLayout dummyPortraitLayout, FrameLayout loadingFrame,
      IncludeConnectionLayoutBinding mainConnectionLayout, RelativeLayout mainContent,
      FrameLayout navbarFrameLayout, FrameLayout notificationFrame, RelativeLayout parentLayout,
      FrameLayout popupLayout, FrameLayout purchaseLayout, FrameLayout settingsFrameLayout,
      FrameLayout shareFrameLayout, FrameLayout subscriptionLayout,
      FrameLayout trackingFrameLayout, FrameLayout videoLibraryFrameLayout,
      FrameLayout waysToUseLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountStatusFrameLayout = accountStatusFrameLayout;
    this.cameraFrameLayout = cameraFrameLayout;
    this.dialogLayout = dialogLayout;
    this.dummyLandscapeLayout = dummyLandscapeLayout;
    this.dummyPortraitLayout = dummyPortraitLayout;
    this.loadingFrame = loadingFrame;
    this.mainConnectionLayout = mainConnectionLayout;
    this.mainContent = mainContent;
    this.navbarFrameLayout = navbarFrameLayout;
    this.notificationFrame = notificationFrame;
    this.parentLayout = parentLayout;
    this.popupLayout = popupLayout;
    this.purchaseLayout = purchaseLayout;
    this.settingsFrameLayout = settingsFrameLayout;
    this.shareFrameLayout = shareFrameLayout;
    this.subscriptionLayout = subscriptionLayout;
    this.trackingFrameLayout = trackingFrameLayout;
    this.videoLibraryFrameLayout = videoLibraryFrameLayout;
    this.waysToUseLayout = waysToUseLayout;
  }

  /**
   * The setter is abstract: the subclass stores the value and decides whether and how the views
   * are refreshed.
   */
  public abstract void setIsLoading(@Nullable Boolean IsLoading);

  /**
   * Returns the last value stored by setIsLoading, which is null if the setter has not run yet.
   * The other getters below follow the same rule for their own flags.
   */
  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setShowingDialog(@Nullable Boolean ShowingDialog);

  @Nullable
  public Boolean getShowingDialog() {
    return mShowingDialog;
  }

  public abstract void setShowingTracking(@Nullable Boolean ShowingTracking);

  @Nullable
  public Boolean getShowingTracking() {
    return mShowingTracking;
  }

  public abstract void setShowingVideoLibrary(@Nullable Boolean ShowingVideoLibrary);

  @Nullable
  public Boolean getShowingVideoLibrary() {
    return mShowingVideoLibrary;
  }

  public abstract void setShowingCamera(@Nullable Boolean ShowingCamera);

  @Nullable
  public Boolean getShowingCamera() {
    return mShowingCamera;
  }

  public abstract void setShowingSettings(@Nullable Boolean ShowingSettings);

  @Nullable
  public Boolean getShowingSettings() {
    return mShowingSettings;
  }

  public abstract void setShowingSubscription(@Nullable Boolean ShowingSubscription);

  @Nullable
  public Boolean getShowingSubscription() {
    return mShowingSubscription;
  }

  public abstract void setShowingShareScreen(@Nullable Boolean ShowingShareScreen);

  @Nullable
  public Boolean getShowingShareScreen() {
    return mShowingShareScreen;
  }

  public abstract void setCanShowTrialBanner(@Nullable Boolean CanShowTrialBanner);

  @Nullable
  public Boolean getCanShowTrialBanner() {
    return mCanShowTrialBanner;
  }

  public abstract void setShowingNotificationFragment(
      @Nullable Boolean ShowingNotificationFragment);

  @Nullable
  public Boolean getShowingNotificationFragment() {
    return mShowingNotificationFragment;
  }

  public abstract void setShowingPurchasing(@Nullable Boolean ShowingPurchasing);

  @Nullable
  public Boolean getShowingPurchasing() {
    return mShowingPurchasing;
  }

  public abstract void setShowingWaysToUseVideo(@Nullable Boolean ShowingWaysToUseVideo);

  @Nullable
  public Boolean getShowingWaysToUseVideo() {
    return mShowingWaysToUseVideo;
  }

  /**
   * Fills in the default binding component from DataBindingUtil, then defers to the four-argument
   * overload.
   */
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_main against root, attaching the result only when
    // attachToRoot is true, and returns the binding created for the new view tree.
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * No parent is given here, so the inflated tree is not attached anywhere; the caller adds
   * binding.getRoot() to a parent itself.
   */
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, which matches the one-argument overload once the component
    // has been filled in.
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Binds a view tree that was already inflated from activity_main, using the default component.
   */
  public static MainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from R.layout.activity_main, because that is the
    // layout id passed on to the lookup.
    return (MainActivityBinding)bind(component, view, R.layout.activity_main);
  }
}
