/*
 * Gives typed access to the views of the fragment_camera layout and holds one nullable Boolean
 * variable, hasCameraAccess. The inflate methods build the view tree from the layout, and the bind
 * methods attach to a tree that already exists. Both go through ViewDataBinding, which returns a
 * concrete subclass. That subclass passes the views to the protected constructor and implements
 * setHasCameraAccess. getHasCameraAccess only reads back the field that the subclass setter
 * writes.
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

public abstract class CameraFragmentBinding extends ViewDataBinding {
  /**
   * Stays null until a subclass setter stores a value, so getHasCameraAccess can return null.
   */
  @Bindable
  protected Boolean mHasCameraAccess;

  /**
   * Holds a binding object for the included controls layout rather than a view, so the controls
   * are reached through that binding's own fields.
   */
  @NonNull
  public final ContentCameraControlsBinding cameraControls;

  @NonNull
  public final FrameLayout cameraFrame;

  @NonNull
  public final RelativeLayout cameraFrameLayout;

  @NonNull
  public final FrameLayout cameraLockScreen;

  @NonNull
  public final FrameLayout cameraScreenRecorderRationaleFrame;

  protected CameraFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentCameraControlsBinding cameraControls, FrameLayout cameraFrame,
      RelativeLayout cameraFrameLayout, FrameLayout cameraLockScreen,
      FrameLayout cameraScreenRecorderRationaleFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraControls = cameraControls;
    this.cameraFrame = cameraFrame;
    this.cameraFrameLayout = cameraFrameLayout;
    this.cameraLockScreen = cameraLockScreen;
    this.cameraScreenRecorderRationaleFrame = cameraScreenRecorderRationaleFrame;
  }

  /**
   * Abstract so the concrete binding decides how the value is stored, while the getter below reads
   * the same field.
   */
  public abstract void setHasCameraAccess(@Nullable Boolean hasCameraAccess);

  @Nullable
  public Boolean getHasCameraAccess() {
    return mHasCameraAccess;
  }

  @NonNull
  public static CameraFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and leaves the work to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CameraFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CameraFragmentBinding>inflateInternal(inflater, R.layout.fragment_camera, root, attachToRoot, component);
  }

  @NonNull
  public static CameraFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CameraFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view tree comes back detached and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<CameraFragmentBinding>inflateInternal(inflater, R.layout.fragment_camera, null, false, component);
  }

  public static CameraFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_camera layout, because the result of the base bind
    // is cast straight to this type.
    return (CameraFragmentBinding)bind(component, view, R.layout.fragment_camera);
  }
}
