/*
 * Holds typed references to four views of the include_dynamic_environment_overlay layout, named
 * after the corners upper left, upper right, lower left and lower right. The layout declares no
 * bindable variables. Instances are created only through the static inflate and bind methods,
 * which hand the layout id to ViewDataBinding, and that in turn builds the concrete subclass that
 * passes the four views to the constructor.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

public abstract class DynamicEnvironmentBinding extends ViewDataBinding {
  /**
   * The corner fields are plain Views, final and non-null per annotation, so only View methods are
   * available without a cast.
   */
  @NonNull
  public final View lowerLeft;

  @NonNull
  public final View lowerRight;

  @NonNull
  public final View upperLeft;

  @NonNull
  public final View upperRight;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged; the four views are stored as the
   * subclass supplies them.
   */
  protected DynamicEnvironmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View lowerLeft, View lowerRight, View upperLeft, View upperRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lowerLeft = lowerLeft;
    this.lowerRight = lowerRight;
    this.upperLeft = upperLeft;
    this.upperRight = upperRight;
  }

  /**
   * Uses the default binding component. attachToRoot decides whether the overlay is added to root
   * or root only supplies layout parameters.
   */
  @NonNull
  public static DynamicEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DynamicEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here with R.layout.include_dynamic_environment_overlay.
    return ViewDataBinding.<DynamicEnvironmentBinding>inflateInternal(inflater, R.layout.include_dynamic_environment_overlay, root, attachToRoot, component);
  }

  @NonNull
  public static DynamicEnvironmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DynamicEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DynamicEnvironmentBinding>inflateInternal(inflater, R.layout.include_dynamic_environment_overlay, null, false, component);
  }

  @NonNull
  public static DynamicEnvironmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DynamicEnvironmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (DynamicEnvironmentBinding)bind(component, view, R.layout.include_dynamic_environment_overlay);
  }
}
