/*
 * Declares the typed data-binding wrapper for the custom_slider layout: a ViewDataBinding subclass
 * that holds the seek bar and title views and offers static inflate and bind entry points. The
 * non-deprecated overloads fetch DataBindingUtil's default component and pass it to the deprecated
 * ones. Those do the work through ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.custom_slider, then cast the result to this type.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

public abstract class CustomSliderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final TextView title;

  /**
   * Subclasses pass in the already-resolved views. This base stores them and forwards the binding
   * component, root and observed-field count to ViewDataBinding.
   */
  protected CustomSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatSeekBar seekbar, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekbar = seekbar;
    this.title = title;
  }

  @NonNull
  public static CustomSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component so callers need not supply one; the four-argument
    // overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CustomSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID selects custom_slider, and root plus attachToRoot decide layout params and
    // attachment. The generic argument types the returned binding as CustomSliderBinding.
    return ViewDataBinding.<CustomSliderBinding>inflateInternal(inflater, R.layout.custom_slider, root, attachToRoot, component);
  }

  @NonNull
  public static CustomSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CustomSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with no parent and no attachment, so the inflated view comes back unattached.
    return ViewDataBinding.<CustomSliderBinding>inflateInternal(inflater, R.layout.custom_slider, null, false, component);
  }

  @NonNull
  public static CustomSliderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CustomSliderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells ViewDataBinding.bind which layout's binding to build for this view; the
    // result is then cast to this type.
    return (CustomSliderBinding)bind(component, view, R.layout.custom_slider);
  }
}
