/*
 * Abstract binding for activity_quickpreview that holds its single FrameLayout as
 * quickPreviewFrame. Every static inflate and bind overload reaches ViewDataBinding with
 * R.layout.activity_quickpreview. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

/**
 * Binding for activity_quickpreview: the frame that holds the playback fragment.
 */
public abstract class QuickPreviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout quickPreviewFrame;

  /**
   * quickPreviewFrame comes from the views the subclass mapped. _localFieldCount is the number of
   * observable fields the base class tracks.
   */
  protected QuickPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout quickPreviewFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quickPreviewFrame = quickPreviewFrame;
  }

  @NonNull
  public static QuickPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QuickPreviewBinding>inflateInternal(inflater, R.layout.activity_quickpreview, root, attachToRoot, component);
  }

  @NonNull
  public static QuickPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is not attached to any view.
    return ViewDataBinding.<QuickPreviewBinding>inflateInternal(inflater, R.layout.activity_quickpreview, null, false, component);
  }

  public static QuickPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuickPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to create for view, and the cast narrows its
    // plain ViewDataBinding result.
    return (QuickPreviewBinding)bind(component, view, R.layout.activity_quickpreview);
  }
}
