/*
 * Declares the binding for the notification settings screen,
 * R.layout.fragment_settings_notifications: eleven final view references and ten nullable Boolean
 * state values. Callers change state through the abstract setters, whose implementations decide
 * how each value reaches the views, and read it back through the matching getters, which return
 * the stored field directly. Inflation and binding go through static overloads that all end in a
 * ViewDataBinding helper with this layout id, supplying DataBindingUtil's default component when
 * none is passed.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

public abstract class NotificationSettingsFragmentBinding extends ViewDataBinding {
  @Bindable
  protected Boolean mIsPushEnabled;

  @Bindable
  protected Boolean mNeedShowTracking;

  @Bindable
  protected Boolean mGeneralEnabled;

  @Bindable
  protected Boolean mTrainingEnabled;

  @Bindable
  protected Boolean mPromotionsEnabled;

  @Bindable
  protected Boolean mProductEnabled;

  @Bindable
  protected Boolean mIsEmailOpensEnabled;

  @Bindable
  protected Boolean mIsVideoPlaysEnabled;

  @Bindable
  protected Boolean mIsLinkClickEnabled;

  @Bindable
  protected Boolean mIsAndroidO;

  @NonNull
  public final Button allowButton;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View breaker;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView emailCheckbox;

  @NonNull
  public final RelativeLayout fragmentToolbarNotifications;

  @NonNull
  public final TextView fragmentVideoGalleryTitle;

  @NonNull
  public final ImageView linkCheckbox;

  @NonNull
  public final TextView pushSubTitle;

  @NonNull
  public final TextView pushTitle;

  @NonNull
  public final ImageView pushToggle;

  @NonNull
  public final ImageView videoCheckbox;

  /**
   * Parameters follow the field order; a subclass passes each located view once, and the
   * references never change afterwards.
   */
  protected NotificationSettingsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button allowButton, View breaker, ImageView closeBtn,
      ImageView emailCheckbox, RelativeLayout fragmentToolbarNotifications,
      TextView fragmentVideoGalleryTitle, ImageView linkCheckbox, TextView pushSubTitle,
      TextView pushTitle, ImageView pushToggle, ImageView videoCheckbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allowButton = allowButton;
    this.breaker = breaker;
    this.closeBtn = closeBtn;
    this.emailCheckbox = emailCheckbox;
    this.fragmentToolbarNotifications = fragmentToolbarNotifications;
    this.fragmentVideoGalleryTitle = fragmentVideoGalleryTitle;
    this.linkCheckbox = linkCheckbox;
    this.pushSubTitle = pushSubTitle;
    this.pushTitle = pushTitle;
    this.pushToggle = pushToggle;
    this.videoCheckbox = videoCheckbox;
  }

  /**
   * Null is accepted here, and each getter returns whatever was last stored, so a caller that
   * unboxes a getter result before the first set gets a NullPointerException.
   */
  public abstract void setIsPushEnabled(@Nullable Boolean isPushEnabled);

  @Nullable
  public Boolean getIsPushEnabled() {
    return mIsPushEnabled;
  }

  public abstract void setNeedShowTracking(@Nullable Boolean needShowTracking);

  @Nullable
  public Boolean getNeedShowTracking() {
    return mNeedShowTracking;
  }

  public abstract void setGeneralEnabled(@Nullable Boolean generalEnabled);

  @Nullable
  public Boolean getGeneralEnabled() {
    return mGeneralEnabled;
  }

  public abstract void setTrainingEnabled(@Nullable Boolean trainingEnabled);

  @Nullable
  public Boolean getTrainingEnabled() {
    return mTrainingEnabled;
  }

  public abstract void setPromotionsEnabled(@Nullable Boolean promotionsEnabled);

  @Nullable
  public Boolean getPromotionsEnabled() {
    return mPromotionsEnabled;
  }

  public abstract void setProductEnabled(@Nullable Boolean productEnabled);

  @Nullable
  public Boolean getProductEnabled() {
    return mProductEnabled;
  }

  public abstract void setIsEmailOpensEnabled(@Nullable Boolean isEmailOpensEnabled);

  @Nullable
  public Boolean getIsEmailOpensEnabled() {
    return mIsEmailOpensEnabled;
  }

  public abstract void setIsVideoPlaysEnabled(@Nullable Boolean isVideoPlaysEnabled);

  @Nullable
  public Boolean getIsVideoPlaysEnabled() {
    return mIsVideoPlaysEnabled;
  }

  public abstract void setIsLinkClickEnabled(@Nullable Boolean isLinkClickEnabled);

  @Nullable
  public Boolean getIsLinkClickEnabled() {
    return mIsLinkClickEnabled;
  }

  /**
   * Like the other nine, this value is only stored state; nothing in this class reads the platform
   * version to fill it.
   */
  public abstract void setIsAndroidO(@Nullable Boolean isAndroidO);

  @Nullable
  public Boolean getIsAndroidO() {
    return mIsAndroidO;
  }

  @NonNull
  public static NotificationSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root, if not null,
    // only supplies layout params for the new root view.
    return ViewDataBinding.<NotificationSettingsFragmentBinding>inflateInternal(inflater, R.layout.fragment_settings_notifications, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the new view detached, without parent layout params, until the
    // caller adds it somewhere.
    return ViewDataBinding.<NotificationSettingsFragmentBinding>inflateInternal(inflater, R.layout.fragment_settings_notifications, null, false, component);
  }

  /**
   * Unlike inflate, bind wraps a view hierarchy that already exists instead of creating one.
   */
  public static NotificationSettingsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationSettingsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_settings_notifications layout for the cast to hold.
    return (NotificationSettingsFragmentBinding)bind(component, view, R.layout.fragment_settings_notifications);
  }
}
