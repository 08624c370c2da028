/*
 * Declares the typed handle for the fragment_loading layout. It holds nine non-null view
 * references, among them a WebView, a row of three dot images, an icon and a button, all set once
 * by the constructor. Static factories inflate that layout or attach to an existing instance of
 * it. No bindable values are declared, so callers drive these views directly. Overloads without a
 * component argument forward DataBindingUtil's default component to the deprecated overloads that
 * take one.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

public abstract class LoadingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View fragmentLoadingCenterView;

  @NonNull
  public final LinearLayout fragmentLoadingDots;

  @NonNull
  public final ImageView fragmentLoadingDots1;

  @NonNull
  public final ImageView fragmentLoadingDots2;

  @NonNull
  public final ImageView fragmentLoadingDots3;

  @NonNull
  public final Button fragmentLoadingGetStartedButton;

  @NonNull
  public final RelativeLayout fragmentLoadingParent;

  @NonNull
  public final WebView fragmentLoadingWebview;

  @NonNull
  public final ImageView icon;

  /**
   * The subclass passes its located views in this parameter order. The three dot images share a
   * type, so swapping two of them would still compile but point the fields at the wrong views.
   */
  protected LoadingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View fragmentLoadingCenterView, LinearLayout fragmentLoadingDots,
      ImageView fragmentLoadingDots1, ImageView fragmentLoadingDots2, ImageView fragmentLoadingDots3,
      Button fragmentLoadingGetStartedButton, RelativeLayout fragmentLoadingParent,
      WebView fragmentLoadingWebview, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentLoadingCenterView = fragmentLoadingCenterView;
    this.fragmentLoadingDots = fragmentLoadingDots;
    this.fragmentLoadingDots1 = fragmentLoadingDots1;
    this.fragmentLoadingDots2 = fragmentLoadingDots2;
    this.fragmentLoadingDots3 = fragmentLoadingDots3;
    this.fragmentLoadingGetStartedButton = fragmentLoadingGetStartedButton;
    this.fragmentLoadingParent = fragmentLoadingParent;
    this.fragmentLoadingWebview = fragmentLoadingWebview;
    this.icon = icon;
  }

  /**
   * Inflates fragment_loading, using root for layout parameters and attaching to it only when
   * attachToRoot is true.
   */
  @NonNull
  public static LoadingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoadingFragmentBinding>inflateInternal(inflater, R.layout.fragment_loading, root, attachToRoot, component);
  }

  /**
   * Equivalent to passing a null root and false, so the view is created detached.
   */
  @NonNull
  public static LoadingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoadingFragmentBinding>inflateInternal(inflater, R.layout.fragment_loading, null, false, component);
  }

  /**
   * Builds a binding around a view that already came from fragment_loading instead of inflating a
   * new one.
   */
  @NonNull
  public static LoadingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the lookup which binding type to create for the view, and the result is
   * cast to this type.
   */
  @NonNull
  @Deprecated
  public static LoadingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoadingFragmentBinding)bind(component, view, R.layout.fragment_loading);
  }
}
