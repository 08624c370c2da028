/*
 * Declares the binding for the activity_advanced_tracking layout. It holds references to its
 * content and underlay layouts and to the ssoFrame and trackingFrame containers. State is four
 * nullable Booleans (loading, counting down, landscape and needs-login) set through abstract
 * setters and read back unchanged by the getters. The static inflate and bind methods all target
 * that one layout id. The overloads without a component fill in the default binding component.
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
 * Shares some state names with the camera screen's binding, but the two classes hold separate
 * fields.
 */
public abstract class AdvancedTrackingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final FrameLayout ssoFrame;

  @NonNull
  public final FrameLayout trackingFrame;

  @NonNull
  public final RelativeLayout underlay;

  /**
   * Null until set, and the getters pass null through, so callers that unbox must check first.
   */
  @Bindable
  protected Boolean mLoading;

  @Bindable
  protected Boolean mCountingDown;

  @Bindable
  protected Boolean mIsLandscape;

  @Bindable
  protected Boolean mNeedsLogin;

  /**
   * Views are stored in the order given. content and underlay share a type, as do the two frames,
   * so a swapped call still compiles.
   */
  protected AdvancedTrackingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout content, FrameLayout ssoFrame, FrameLayout trackingFrame,
      RelativeLayout underlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.ssoFrame = ssoFrame;
    this.trackingFrame = trackingFrame;
    this.underlay = underlay;
  }

  /**
   * Abstract: storing the value and any view refresh are left to a subclass.
   */
  public abstract void setLoading(@Nullable Boolean loading);

  /**
   * Returns the last stored value, or null if none has been set.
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

  public abstract void setNeedsLogin(@Nullable Boolean needsLogin);

  @Nullable
  public Boolean getNeedsLogin() {
    return mNeedsLogin;
  }

  @NonNull
  public static AdvancedTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdvancedTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_advanced_tracking. When attachToRoot is false, the caller must add the
    // view to a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_advanced_tracking, root, attachToRoot, component);
  }

  @NonNull
  public static AdvancedTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdvancedTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the tree is detached and has no parent layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_advanced_tracking, null, false, component);
  }

  public static AdvancedTrackingBinding bind(@NonNull View view) {
    // Wraps an existing view hierarchy instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvancedTrackingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_advanced_tracking, the layout id used
    // for the lookup.
    return (AdvancedTrackingBinding)bind(component, view, R.layout.activity_advanced_tracking);
  }
}
