/*
 * Declares the binding type for the fragment_spotlight layout, which exposes one view, a root
 * RelativeLayout named main. The inflate and bind overloads fall back to the default component and
 * end in ViewDataBinding's inflateInternal or bind with R.layout.fragment_spotlight.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

public abstract class SpotlightFragmentBinding extends ViewDataBinding {
  /**
   * The only view field; it is final and set once by the constructor.
   */
  @NonNull
  public final RelativeLayout main;

  /**
   * A subclass supplies the RelativeLayout; the local field count goes to the superclass first.
   */
  protected SpotlightFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout main) {
    super(_bindingComponent, _root, _localFieldCount);
    this.main = main;
  }

  @NonNull
  public static SpotlightFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpotlightFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_spotlight, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<SpotlightFragmentBinding>inflateInternal(inflater, R.layout.fragment_spotlight, root, attachToRoot, component);
  }

  @NonNull
  public static SpotlightFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpotlightFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<SpotlightFragmentBinding>inflateInternal(inflater, R.layout.fragment_spotlight, null, false, component);
  }

  public static SpotlightFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpotlightFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_spotlight and casts the result to this type.
    return (SpotlightFragmentBinding)bind(component, view, R.layout.fragment_spotlight);
  }
}
