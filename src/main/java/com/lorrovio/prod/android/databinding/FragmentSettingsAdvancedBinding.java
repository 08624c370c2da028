/*
 * Declares the data-binding holder for the advanced settings screen. It keeps view references for
 * the camera, countdown, video, default-message and dialog controls, plus eight nullable Boolean
 * properties that layout expressions read. The class is abstract: a concrete subclass supplies the
 * property setters, while this class stores the views and exposes the getters. Callers get an
 * instance through inflate, which inflates the settings layout through ViewDataBinding, or through
 * bind on a view that is already inflated. Every entry point that takes no component argument uses
 * DataBindingUtil's default component.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

public abstract class FragmentSettingsAdvancedBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once in the constructor. Nothing in this class looks them
   * up, so whoever calls the constructor decides which views fill them.
   */
  @NonNull
  public final ImageView cameraCaret;

  @NonNull
  public final TextView cameraCountdownDurationTitle;

  @NonNull
  public final TextView cameraCountdownPauseTitle;

  @NonNull
  public final TextView cameraCountdownTitle;

  @NonNull
  public final ImageView cameraCountdownToggle;

  @NonNull
  public final Spinner cameraEngineSpinner;

  @NonNull
  public final TextView cameraEngineTitle;

  @NonNull
  public final RelativeLayout cameraSettings;

  @NonNull
  public final RelativeLayout cameraSettingsTopbar;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final Spinner countdownDurationSpinner;

  @NonNull
  public final ImageView countdownPauseToggle;

  @NonNull
  public final RelativeLayout defaultMessageTopbar;

  @NonNull
  public final EditText defaultTextMessageEditText;

  @NonNull
  public final ImageView defaultTextMessageToggle;

  @NonNull
  public final TextView description;

  @NonNull
  public final FrameLayout dialogFrame;

  @NonNull
  public final RelativeLayout fragmentSettingsCameraCountdownLayout;

  @NonNull
  public final RelativeLayout fragmentSettingsCameraCountdownPauseLayout;

  @NonNull
  public final RelativeLayout fragmentSettingsCameraEngine;

  @NonNull
  public final RelativeLayout fragmentSettingsCountdownDurationSpinnerLayout;

  @NonNull
  public final RelativeLayout fragmentSettingsResolution;

  @NonNull
  public final RelativeLayout fragmentSettingsVideoSize;

  @NonNull
  public final ImageView infoCameraCountdown;

  @NonNull
  public final ImageView infoCameraCountdownPause;

  @NonNull
  public final ImageView infoCameraEngine;

  @NonNull
  public final ImageView offlineToggle;

  @NonNull
  public final Spinner resolutionSpinner;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView saveToDeviceTitle;

  @NonNull
  public final ImageView saveToDeviceToggle;

  /**
   * This field is declared as a plain View, so only View members are reachable through it without
   * a cast.
   */
  @NonNull
  public final View toggleBreaker;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView videoCaret;

  @NonNull
  public final TextView videoResolutionTitle;

  @NonNull
  public final RelativeLayout videoSettings;

  @NonNull
  public final RelativeLayout videoSettingsTopbar;

  @NonNull
  public final Spinner videoSizeSpinner;

  @NonNull
  public final TextView videoSizeTitle;

  @Bindable
  protected Boolean mShowingDialog;

  @Bindable
  protected Boolean mSaveVideosToDevice;

  @Bindable
  protected Boolean mDefaultTextMessageEnabled;

  @Bindable
  protected Boolean mShowingCameraContent;

  @Bindable
  protected Boolean mShowingVideoContent;

  @Bindable
  protected Boolean mOfflineModeEnabled;

  @Bindable
  protected Boolean mCountdownEnabled;

  @Bindable
  protected Boolean mCountdownAfterPauseEnabled;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. Every other parameter is copied
   * unchanged into the final view field of the same name, so a caller must pass views in exactly
   * this parameter order.
   */
  protected FragmentSettingsAdvancedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cameraCaret, TextView cameraCountdownDurationTitle,
      TextView cameraCountdownPauseTitle, TextView cameraCountdownTitle,
      ImageView cameraCountdownToggle, Spinner cameraEngineSpinner, TextView cameraEngineTitle,
      RelativeLayout cameraSettings, RelativeLayout cameraSettingsTopbar, ImageView closeBtn,
      Spinner countdownDurationSpinner, ImageView countdownPauseToggle,
      RelativeLayout defaultMessageTopbar, EditText defaultTextMessageEditText,
      ImageView defaultTextMessageToggle, TextView description, FrameLayout dialogFrame,
      RelativeLayout fragmentSettingsCameraCountdownLayout,
      RelativeLayout fragmentSettingsCameraCountdownPauseLayout,
      RelativeLayout fragmentSettingsCameraEngine,
      RelativeLayout fragmentSettingsCountdownDurationSpinnerLayout,
      RelativeLayout fragmentSettingsResolution, RelativeLayout fragmentSettingsVideoSize,
      ImageView infoCameraCountdown, ImageView infoCameraCountdownPause, ImageView infoCameraEngine,
      ImageView offlineToggle, Spinner resolutionSpinner, Button saveButton,
      TextView saveToDeviceTitle, ImageView saveToDeviceToggle, View toggleBreaker,
      RelativeLayout toolbar, ImageView videoCaret, TextView videoResolutionTitle,
      RelativeLayout videoSettings, RelativeLayout videoSettingsTopbar, Spinner videoSizeSpinner,
      TextView videoSizeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraCaret = cameraCaret;
    this.cameraCountdownDurationTitle = cameraCountdownDurationTitle;
    this.cameraCountdownPauseTitle = cameraCountdownPauseTitle;
    this.cameraCountdownTitle = cameraCountdownTitle;
    this.cameraCountdownToggle = cameraCountdownToggle;
    this.cameraEngineSpinner = cameraEngineSpinner;
    this.cameraEngineTitle = cameraEngineTitle;
    this.cameraSettings = cameraSettings;
    this.cameraSettingsTopbar = cameraSettingsTopbar;
    this.closeBtn = closeBtn;
    this.countdownDurationSpinner = countdownDurationSpinner;
    this.countdownPauseToggle = countdownPauseToggle;
    this.defaultMessageTopbar = defaultMessageTopbar;
    this.defaultTextMessageEditText = defaultTextMessageEditText;
    this.defaultTextMessageToggle = defaultTextMessageToggle;
    this.description = description;
    this.dialogFrame = dialogFrame;
    this.fragmentSettingsCameraCountdownLayout = fragmentSettingsCameraCountdownLayout;
    this.fragmentSettingsCameraCountdownPauseLayout = fragmentSettingsCameraCountdownPauseLayout;
    this.fragmentSettingsCameraEngine = fragmentSettingsCameraEngine;
    this.fragmentSettingsCountdownDurationSpinnerLayout = fragmentSettingsCountdownDurationSpinnerLayout;
    this.fragmentSettingsResolution = fragmentSettingsResolution;
    this.fragmentSettingsVideoSize = fragmentSettingsVideoSize;
    this.infoCameraCountdown = infoCameraCountdown;
    this.infoCameraCountdownPause = infoCameraCountdownPause;
    this.infoCameraEngine = infoCameraEngine;
    this.offlineToggle = offlineToggle;
    this.resolutionSpinner = resolutionSpinner;
    this.saveButton = saveButton;
    this.saveToDeviceTitle = saveToDeviceTitle;
    this.saveToDeviceToggle = saveToDeviceToggle;
    this.toggleBreaker = toggleBreaker;
    this.toolbar = toolbar;
    this.videoCaret = videoCaret;
    this.videoResolutionTitle = videoResolutionTitle;
    this.videoSettings = videoSettings;
    this.videoSettingsTopbar = videoSettingsTopbar;
    this.videoSizeSpinner = videoSizeSpinner;
    this.videoSizeTitle = videoSizeTitle;
  }

  /**
   * Only a concrete subclass implements this. The getter below reads mShowingDialog directly, so
   * it reflects a new value only if that implementation assigns the field; the other setter and
   * getter pairs follow the same pattern.
   */
  public abstract void setShowingDialog(@Nullable Boolean showingDialog);

  /**
   * Returns the boxed field, which is null until something assigns it. Unboxing a null result into
   * a boolean throws NullPointerException, so callers need to test for null first; the other seven
   * getters behave the same way.
   */
  @Nullable
  public Boolean getShowingDialog() {
    return mShowingDialog;
  }

  public abstract void setSaveVideosToDevice(@Nullable Boolean saveVideosToDevice);

  @Nullable
  public Boolean getSaveVideosToDevice() {
    return mSaveVideosToDevice;
  }

  public abstract void setDefaultTextMessageEnabled(@Nullable Boolean defaultTextMessageEnabled);

  @Nullable
  public Boolean getDefaultTextMessageEnabled() {
    return mDefaultTextMessageEnabled;
  }

  public abstract void setShowingCameraContent(@Nullable Boolean showingCameraContent);

  @Nullable
  public Boolean getShowingCameraContent() {
    return mShowingCameraContent;
  }

  public abstract void setShowingVideoContent(@Nullable Boolean showingVideoContent);

  @Nullable
  public Boolean getShowingVideoContent() {
    return mShowingVideoContent;
  }

  public abstract void setOfflineModeEnabled(@Nullable Boolean offlineModeEnabled);

  @Nullable
  public Boolean getOfflineModeEnabled() {
    return mOfflineModeEnabled;
  }

  public abstract void setCountdownEnabled(@Nullable Boolean countdownEnabled);

  @Nullable
  public Boolean getCountdownEnabled() {
    return mCountdownEnabled;
  }

  public abstract void setCountdownAfterPauseEnabled(@Nullable Boolean countdownAfterPauseEnabled);

  @Nullable
  public Boolean getCountdownAfterPauseEnabled() {
    return mCountdownAfterPauseEnabled;
  }

  /**
   * Forwards to the four-argument overload with the default component, so the layout ID is named
   * only in that overload for this parent-taking path.
   */
  @NonNull
  public static FragmentSettingsAdvancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsAdvancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_settings_advanced into root, attaching it only
    // when attachToRoot is true, and returns the binding for the new view. The type argument makes
    // the result come back as this class.
    return ViewDataBinding.<FragmentSettingsAdvancedBinding>inflateInternal(inflater, R.layout.fragment_settings_advanced, root, attachToRoot, component);
  }

  /**
   * Same as inflating with no parent and no attach, routed through the component overload below
   * with the default component.
   */
  @NonNull
  public static FragmentSettingsAdvancedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsAdvancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the layout is inflated standalone, and the caller must add getRoot
    // to a container itself.
    return ViewDataBinding.<FragmentSettingsAdvancedBinding>inflateInternal(inflater, R.layout.fragment_settings_advanced, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component; nothing is inflated here.
   */
  public static FragmentSettingsAdvancedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsAdvancedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls the static bind inherited from ViewDataBinding with this layout's ID. That method
    // returns the general ViewDataBinding type, so the result is cast down to this class.
    return (FragmentSettingsAdvancedBinding)bind(component, view, R.layout.fragment_settings_advanced);
  }
}
