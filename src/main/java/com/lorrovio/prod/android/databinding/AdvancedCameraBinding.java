/*
 * Declares the binding surface for the activity_advanced_camera layout. It holds fixed references
 * to that layout's views, including a nested binding for the included controls, plus nullable
 * state values that drive the camera, countdown, upload and permission screens. Callers get an
 * instance from the static inflate or bind methods and then push state through the setters. The
 * setters are abstract, so a subclass decides whether storing a value also refreshes any view. The
 * getters hand back whatever value was last stored.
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

import com.lorrovio.prod.android.R;

/**
 * The constructor only wires view references and leaves every state field null, so a subclass must
 * supply all of the setters.
 */
public abstract class AdvancedCameraBinding extends ViewDataBinding {
  /**
   * Nested binding with its own state fields and setters, such as isPaused. Values set on this
   * outer binding live in separate fields and do not reach it through this class.
   */
  @NonNull
  public final AdvancedCameraControlsBinding advancedControls;

  /**
   * A field of the same name also exists on advancedControls. The two are separate references, so
   * pick the one from the binding whose layout you mean.
   */
  @NonNull
  public final ImageView cameraControlsAdvancedTimeIndicator;

  @NonNull
  public final TextView cameraControlsAdvancedTimeText;

  @NonNull
  public final ImageView cameraFlipButton;

  @NonNull
  public final FrameLayout cameraFrame;

  @NonNull
  public final ImageView cameraFullScreenButton;

  @NonNull
  public final RelativeLayout cameraParent;

  @NonNull
  public final FrameLayout cameraPermissionFrame;

  @NonNull
  public final ImageView cameraRecordButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView closePermissionsButton;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final Button copyVideoLinkButton;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final TextView exitBtn;

  @NonNull
  public final Button grantPermissionButton;

  @NonNull
  public final FrameLayout playbackFrame;

  @NonNull
  public final Button previewVideoButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button recordAnotherVideoButton;

  @NonNull
  public final LinearLayout screenRecorderSuccess;

  @NonNull
  public final Button srCopyLinkButton;

  @NonNull
  public final FrameLayout ssoFrame;

  @NonNull
  public final RelativeLayout underlay;

  @NonNull
  public final TextView uploadDescription;

  @NonNull
  public final ProgressBar uploadProgressBar;

  @NonNull
  public final TextView uploadTitle;

  /**
   * Every state field is a boxed type and starts null. The getters return null unchanged, so a
   * caller unboxing a result must check it first.
   */
  @Bindable
  protected Boolean mLoading;

  @Bindable
  protected Boolean mCountingDown;

  @Bindable
  protected Boolean mIsLandscape;

  @Bindable
  protected Boolean mIsPreRecord;

  @Bindable
  protected Boolean mIsRecording;

  @Bindable
  protected Boolean mIsPaused;

  @Bindable
  protected Boolean mIsUploading;

  @Bindable
  protected Boolean mUploadComplete;

  @Bindable
  protected Boolean mIsShowingPreview;

  @Bindable
  protected Boolean mIsFullScreenCamera;

  @Bindable
  protected Boolean mNeedsDrawPermission;

  @Bindable
  protected Boolean mNeedsCameraPermission;

  @Bindable
  protected Boolean mNeedsLogin;

  /**
   * The countdown and the duration are held as ready-made strings, so any time formatting happens
   * before the setter is called.
   */
  @Bindable
  protected String mCountdownTime;

  @Bindable
  protected String mDuration;

  /**
   * Boxed integers that stay null until set. Unboxing a null result from the getter into an int
   * throws a NullPointerException.
   */
  @Bindable
  protected Integer mCurrentTab;

  @Bindable
  protected Integer mUploadProgress;

  @Bindable
  protected String mUploadStatus;

  @Bindable
  protected Boolean mFromScreenRecorder;

  /**
   * Views are stored exactly in the order given, with no null checks. Several parameters share a
   * type, such as the FrameLayouts and TextViews, so a swapped argument still compiles.
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected AdvancedCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdvancedCameraControlsBinding advancedControls, ImageView cameraControlsAdvancedTimeIndicator,
      TextView cameraControlsAdvancedTimeText, ImageView cameraFlipButton, FrameLayout cameraFrame,
      ImageView cameraFullScreenButton, RelativeLayout cameraParent,
      FrameLayout cameraPermissionFrame, ImageView cameraRecordButton, TextView cancelButton,
      ImageView closePermissionsButton, RelativeLayout content, Button copyVideoLinkButton,
      TextView countdownText, TextView exitBtn, Button grantPermissionButton,
      FrameLayout playbackFrame, Button previewVideoButton, ProgressBar progressBar,
      Button recordAnotherVideoButton, LinearLayout screenRecorderSuccess, Button srCopyLinkButton,
      FrameLayout ssoFrame, RelativeLayout underlay, TextView uploadDescription,
      ProgressBar uploadProgressBar, TextView uploadTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advancedControls = advancedControls;
    this.cameraControlsAdvancedTimeIndicator = cameraControlsAdvancedTimeIndicator;
    this.cameraControlsAdvancedTimeText = cameraControlsAdvancedTimeText;
    this.cameraFlipButton = cameraFlipButton;
    this.cameraFrame = cameraFrame;
    this.cameraFullScreenButton = cameraFullScreenButton;
    this.cameraParent = cameraParent;
    this.cameraPermissionFrame = cameraPermissionFrame;
    this.cameraRecordButton = cameraRecordButton;
    this.cancelButton = cancelButton;
    this.closePermissionsButton = closePermissionsButton;
    this.content = content;
    this.copyVideoLinkButton = copyVideoLinkButton;
    this.countdownText = countdownText;
    this.exitBtn = exitBtn;
    this.grantPermissionButton = grantPermissionButton;
    this.playbackFrame = playbackFrame;
    this.previewVideoButton = previewVideoButton;
    this.progressBar = progressBar;
    this.recordAnotherVideoButton = recordAnotherVideoButton;
    this.screenRecorderSuccess = screenRecorderSuccess;
    this.srCopyLinkButton = srCopyLinkButton;
    this.ssoFrame = ssoFrame;
    this.underlay = underlay;
    this.uploadDescription = uploadDescription;
    this.uploadProgressBar = uploadProgressBar;
    this.uploadTitle = uploadTitle;
  }

  /**
   * Abstract: whether storing the value also marks views for refresh is left to the subclass.
   */
  public abstract void setLoading(@Nullable Boolean loading);

  /**
   * Returns the stored value as is, which is null before the first set.
   */
  @Nullable
  public Boolean getLoading() {
    return mLoading;
  }

  public abstract void setCountingDown(@Nullable Boolean countingDown);

  @Nullable
  public Boolean getCountingDown() {
    return mCountingDown;
  }

  public abstract void setIsLandscape(@Nullable Boolean isLandscape);

  @Nullable
  public Boolean getIsLandscape() {
    return mIsLandscape;
  }

  public abstract void setIsPreRecord(@Nullable Boolean isPreRecord);

  @Nullable
  public Boolean getIsPreRecord() {
    return mIsPreRecord;
  }

  public abstract void setIsRecording(@Nullable Boolean isRecording);

  @Nullable
  public Boolean getIsRecording() {
    return mIsRecording;
  }

  public abstract void setIsPaused(@Nullable Boolean isPaused);

  @Nullable
  public Boolean getIsPaused() {
    return mIsPaused;
  }

  public abstract void setIsUploading(@Nullable Boolean isUploading);

  @Nullable
  public Boolean getIsUploading() {
    return mIsUploading;
  }

  public abstract void setUploadComplete(@Nullable Boolean uploadComplete);

  @Nullable
  public Boolean getUploadComplete() {
    return mUploadComplete;
  }

  public abstract void setIsShowingPreview(@Nullable Boolean isShowingPreview);

  @Nullable
  public Boolean getIsShowingPreview() {
    return mIsShowingPreview;
  }

  public abstract void setIsFullScreenCamera(@Nullable Boolean isFullScreenCamera);

  @Nullable
  public Boolean getIsFullScreenCamera() {
    return mIsFullScreenCamera;
  }

  public abstract void setNeedsDrawPermission(@Nullable Boolean needsDrawPermission);

  @Nullable
  public Boolean getNeedsDrawPermission() {
    return mNeedsDrawPermission;
  }

  public abstract void setNeedsCameraPermission(@Nullable Boolean needsCameraPermission);

  @Nullable
  public Boolean getNeedsCameraPermission() {
    return mNeedsCameraPermission;
  }

  public abstract void setNeedsLogin(@Nullable Boolean needsLogin);

  @Nullable
  public Boolean getNeedsLogin() {
    return mNeedsLogin;
  }

  public abstract void setCountdownTime(@Nullable String countdownTime);

  @Nullable
  public String getCountdownTime() {
    return mCountdownTime;
  }

  public abstract void setDuration(@Nullable String duration);

  @Nullable
  public String getDuration() {
    return mDuration;
  }

  public abstract void setCurrentTab(@Nullable Integer currentTab);

  @Nullable
  public Integer getCurrentTab() {
    return mCurrentTab;
  }

  public abstract void setUploadProgress(@Nullable Integer uploadProgress);

  @Nullable
  public Integer getUploadProgress() {
    return mUploadProgress;
  }

  public abstract void setUploadStatus(@Nullable String uploadStatus);

  @Nullable
  public String getUploadStatus() {
    return mUploadStatus;
  }

  public abstract void setFromScreenRecorder(@Nullable Boolean fromScreenRecorder);

  @Nullable
  public Boolean getFromScreenRecorder() {
    return mFromScreenRecorder;
  }

  /**
   * Fills in the default binding component, so callers need not supply one.
   */
  @NonNull
  public static AdvancedCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdvancedCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_advanced_camera. When attachToRoot is false, the root ViewGroup only
    // supplies layout parameters, and the caller must add the inflated view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_advanced_camera, root, attachToRoot, component);
  }

  /**
   * Passes through to the two-argument form with the default component.
   */
  @NonNull
  public static AdvancedCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdvancedCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the inflated tree is detached and gets no parent layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_advanced_camera, null, false, component);
  }

  /**
   * Binds to a view hierarchy that already exists instead of inflating a new one.
   */
  public static AdvancedCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvancedCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_advanced_camera, because the lookup is keyed on
    // that layout id.
    return (AdvancedCameraBinding)bind(component, view, R.layout.activity_advanced_camera);
  }
}
