/*
 * Declares the binding for the include_camera_controls_advanced layout. Its views are the custom
 * AdvancedCameraControls view, the bottom bar layouts, the record and pause controls, two
 * switch-camera buttons and the time readout. Four nullable Boolean state values are kept in
 * protected fields: landscape, paused, recording and retakes allowed. Abstract setters fill these
 * fields, and the getters return them as stored. Every static inflate and bind method resolves to
 * that single layout id.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;
import com.lorrovio.prod.android.views.AdvancedCameraControls;

/**
 * This is the type of the advancedControls field on the camera screen's binding. Which setters
 * lead to view updates is left to a subclass.
 */
public abstract class AdvancedCameraControlsBinding extends ViewDataBinding {
  /**
   * Typed as the app's own view class rather than a plain layout, so callers can reach its methods
   * directly.
   */
  @NonNull
  public final AdvancedCameraControls cameraControlsAdvanced;

  /**
   * Two RelativeLayouts with near-identical names. AdvancedCameraControlsBindingImpl feeds this
   * one from slot 3 and the BottomBarLayout field from slot 2.
   */
  @NonNull
  public final RelativeLayout cameraControlsAdvancedBottomBar;

  @NonNull
  public final RelativeLayout cameraControlsAdvancedBottomBarLayout;

  @NonNull
  public final Button cameraControlsAdvancedPause;

  @NonNull
  public final ImageView cameraControlsAdvancedRecord;

  @NonNull
  public final RelativeLayout cameraControlsAdvancedRecordLayout;

  @NonNull
  public final Button cameraControlsAdvancedSwitchCamera;

  @NonNull
  public final Button cameraControlsAdvancedSwitchCameraPortrait;

  @NonNull
  public final LinearLayout cameraControlsAdvancedTime;

  @NonNull
  public final ImageView cameraControlsAdvancedTimeIndicator;

  @NonNull
  public final TextView cameraControlsAdvancedTimeText;

  /**
   * All four state fields start null. AdvancedCameraControlsBindingImpl treats a null isPaused as
   * false when it picks the record background.
   */
  @Bindable
  protected Boolean mIsLandscape;

  @Bindable
  protected Boolean mIsPaused;

  @Bindable
  protected Boolean mIsRecording;

  /**
   * Set only through its setter; nothing in this class reads it.
   */
  @Bindable
  protected Boolean mAllowRecordingRetakes;

  /**
   * Views are stored in the positional order given. Three RelativeLayouts and three Buttons share
   * types, so a swapped argument would compile and silently wire the wrong view.
   */
  protected AdvancedCameraControlsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdvancedCameraControls cameraControlsAdvanced,
      RelativeLayout cameraControlsAdvancedBottomBar,
      RelativeLayout cameraControlsAdvancedBottomBarLayout,
      Button cameraControlsAdvancedPause, ImageView cameraControlsAdvancedRecord,
      RelativeLayout cameraControlsAdvancedRecordLayout,
      Button cameraControlsAdvancedSwitchCamera,
      Button cameraControlsAdvancedSwitchCameraPortrait,
      LinearLayout cameraControlsAdvancedTime, ImageView cameraControlsAdvancedTimeIndicator,
      TextView cameraControlsAdvancedTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraControlsAdvanced = cameraControlsAdvanced;
    this.cameraControlsAdvancedBottomBar = cameraControlsAdvancedBottomBar;
    this.cameraControlsAdvancedBottomBarLayout = cameraControlsAdvancedBottomBarLayout;
    this.cameraControlsAdvancedPause = cameraControlsAdvancedPause;
    this.cameraControlsAdvancedRecord = cameraControlsAdvancedRecord;
    this.cameraControlsAdvancedRecordLayout = cameraControlsAdvancedRecordLayout;
    this.cameraControlsAdvancedSwitchCamera = cameraControlsAdvancedSwitchCamera;
    this.cameraControlsAdvancedSwitchCameraPortrait = cameraControlsAdvancedSwitchCameraPortrait;
    this.cameraControlsAdvancedTime = cameraControlsAdvancedTime;
    this.cameraControlsAdvancedTimeIndicator = cameraControlsAdvancedTimeIndicator;
    this.cameraControlsAdvancedTimeText = cameraControlsAdvancedTimeText;
  }

  /**
   * Abstract. In AdvancedCameraControlsBindingImpl only setIsPaused requests a rebind, and the
   * other setters just store their value.
   */
  public abstract void setIsLandscape(@Nullable Boolean isLandscape);

  /**
   * Returns the stored value unchanged, which is null until set.
   */
  @Nullable
  public Boolean getIsLandscape() {
    return mIsLandscape;
  }

  public abstract void setIsPaused(@Nullable Boolean isPaused);

  @Nullable
  public Boolean getIsPaused() {
    return mIsPaused;
  }

  public abstract void setIsRecording(@Nullable Boolean isRecording);

  @Nullable
  public Boolean getIsRecording() {
    return mIsRecording;
  }

  public abstract void setAllowRecordingRetakes(@Nullable Boolean allowRecordingRetakes);

  @Nullable
  public Boolean getAllowRecordingRetakes() {
    return mAllowRecordingRetakes;
  }

  /**
   * Fills in the default binding component and delegates to the four-argument form.
   */
  @NonNull
  public static AdvancedCameraControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdvancedCameraControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates include_camera_controls_advanced. When attachToRoot is false, the caller must add
    // the view to a parent itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_camera_controls_advanced, root, attachToRoot, component);
  }

  @NonNull
  public static AdvancedCameraControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdvancedCameraControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the tree is detached and has no parent layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_camera_controls_advanced, null, false, component);
  }

  /**
   * Wraps a view already inflated from the controls layout, using the default component.
   */
  public static AdvancedCameraControlsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvancedCameraControlsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view belonging to include_camera_controls_advanced, the layout id
    // passed to the lookup.
    return (AdvancedCameraControlsBinding)bind(component, view, R.layout.include_camera_controls_advanced);
  }
}
