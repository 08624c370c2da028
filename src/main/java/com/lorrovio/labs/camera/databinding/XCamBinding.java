/*
 * Declares the typed binding for the fragment_xcam layout. It holds four final view fields and
 * three bindable Boolean values, and leaves the setters for those values to the concrete binding
 * class. The static inflate and bind methods go through ViewDataBinding and DataBindingUtil. With
 * the layout id set here, those calls lead to DataBinderMapperImpl, which builds an
 * XCamBindingImpl.
 */
package com.lorrovio.labs.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.labs.camera.R;
import com.lorrovio.labs.camera.views.AutoFitSurfaceView;

/**
 * Callers hold this abstract type, while XCamBindingImpl does the actual binding work.
 */
public abstract class XCamBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout base;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final AutoFitSurfaceView surfaceView;

  /**
   * These values are read back by the getters and set only through the abstract setters.
   */
  @Bindable
  protected Boolean mIsCountingDown;

  @Bindable
  protected Boolean mUsePreview;

  @Bindable
  protected Boolean mUseSurfaceView;

  /**
   * Stores the four views after the superclass records the root view and the count of observable
   * fields.
   */
  protected XCamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout base, TextView countdownText, PreviewView previewView,
      AutoFitSurfaceView surfaceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.base = base;
    this.countdownText = countdownText;
    this.previewView = previewView;
    this.surfaceView = surfaceView;
  }

  /**
   * Each setter is abstract, so the concrete class decides which changes trigger a view update.
   */
  public abstract void setIsCountingDown(@Nullable Boolean isCountingDown);

  @Nullable
  public Boolean getIsCountingDown() {
    return mIsCountingDown;
  }

  public abstract void setUsePreview(@Nullable Boolean usePreview);

  @Nullable
  public Boolean getUsePreview() {
    return mUsePreview;
  }

  public abstract void setUseSurfaceView(@Nullable Boolean useSurfaceView);

  @Nullable
  public Boolean getUseSurfaceView() {
    return mUseSurfaceView;
  }

  /**
   * Forwards to the four-argument form with the default binding component.
   */
  @NonNull
  public static XCamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XCamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_xcam under root, attached only if attachToRoot is true. The result is cast
    // to XCamBinding.
    return ViewDataBinding.<XCamBinding>inflateInternal(inflater, R.layout.fragment_xcam, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach.
   */
  @NonNull
  public static XCamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XCamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<XCamBinding>inflateInternal(inflater, R.layout.fragment_xcam, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static XCamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XCamBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because DataBinderMapperImpl returns an XCamBindingImpl for this layout id.
    return (XCamBinding)bind(component, view, R.layout.fragment_xcam);
  }
}
