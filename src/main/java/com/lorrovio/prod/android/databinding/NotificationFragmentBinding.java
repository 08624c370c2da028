/*
 * Declares the notification screen's binding: six final view references from
 * R.layout.fragment_notification and four nullable Boolean state values that drive them. Setters
 * are abstract so the concrete binding can mark its dirty flags and request a rebind whenever a
 * value changes, while the getters here simply read the stored fields back. The static inflate and
 * bind overloads all resolve to ViewDataBinding helpers with this one layout id, using
 * DataBindingUtil's default component when none is given.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.labs.common.views.EditableWebView;
import com.lorrovio.prod.android.R;

public abstract class NotificationFragmentBinding extends ViewDataBinding {
  @Bindable
  protected Boolean mIsLoading;

  @Bindable
  protected Boolean mIsVisible;

  @Bindable
  protected Boolean mShowingDialog;

  @Bindable
  protected Boolean mShowingInterstitial;

  @NonNull
  public final FrameLayout dialog;

  @NonNull
  public final RelativeLayout interstitial;

  @NonNull
  public final ImageView interstitialCloseButton;

  @NonNull
  public final RelativeLayout interstitialContent;

  @NonNull
  public final EditableWebView interstitialWebView;

  @NonNull
  public final RelativeLayout underlay;

  /**
   * Subclasses hand in the views they have already located; each is stored once and never
   * replaced.
   */
  protected NotificationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout dialog, RelativeLayout interstitial,
      ImageView interstitialCloseButton, RelativeLayout interstitialContent,
      EditableWebView interstitialWebView, RelativeLayout underlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialog = dialog;
    this.interstitial = interstitial;
    this.interstitialCloseButton = interstitialCloseButton;
    this.interstitialContent = interstitialContent;
    this.interstitialWebView = interstitialWebView;
    this.underlay = underlay;
  }

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  /**
   * Returns the field as last written, so before the first setIsLoading call the result is null
   * and unboxing it would throw a NullPointerException.
   */
  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setIsVisible(@Nullable Boolean isVisible);

  @Nullable
  public Boolean getIsVisible() {
    return mIsVisible;
  }

  public abstract void setShowingDialog(@Nullable Boolean showingDialog);

  @Nullable
  public Boolean getShowingDialog() {
    return mShowingDialog;
  }

  public abstract void setShowingInterstitial(@Nullable Boolean showingInterstitial);

  @Nullable
  public Boolean getShowingInterstitial() {
    return mShowingInterstitial;
  }

  @NonNull
  public static NotificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated layout to root only when attachToRoot is true; the overloads without
    // root pass null and false, so that view stays detached.
    return ViewDataBinding.<NotificationFragmentBinding>inflateInternal(inflater, R.layout.fragment_notification, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NotificationFragmentBinding>inflateInternal(inflater, R.layout.fragment_notification, null, false, component);
  }

  public static NotificationFragmentBinding bind(@NonNull View view) {
    // Wraps an existing hierarchy instead of inflating a new one, filling in the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_notification.
    return (NotificationFragmentBinding)bind(component, view, R.layout.fragment_notification);
  }
}
