/*
 * Base type for the screen recorder rationale layout: it holds the seven views the layout exposes,
 * two bindable inputs (isLoading and currentPage), and static factories. The inflate overloads
 * inflate the layout resource and return its binding, while bind wraps a view that is already
 * inflated. A subclass implements the setters and the rebinding; the getters return the stored
 * values unchanged.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lorrovio.prod.android.R;

public abstract class ScreenRecorderRationaleFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView bottomSheet;

  @NonNull
  public final RelativeLayout closeButton;

  @NonNull
  public final ImageView dot1;

  @NonNull
  public final ImageView dot2;

  @NonNull
  public final LinearLayout dots;

  @NonNull
  public final RelativeLayout screenRecorderRationaleRecordButton;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Written by the subclass setters and read back by the getters. Null is allowed, so callers must
   * handle it.
   */
  @Bindable
  protected Boolean mIsLoading;

  @Bindable
  protected Integer mCurrentPage;

  /**
   * _localFieldCount is passed to the base class as the number of observable fields it tracks for
   * this binding.
   */
  protected ScreenRecorderRationaleFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollView bottomSheet, RelativeLayout closeButton, ImageView dot1,
      ImageView dot2, LinearLayout dots, RelativeLayout screenRecorderRationaleRecordButton,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.closeButton = closeButton;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dots = dots;
    this.screenRecorderRationaleRecordButton = screenRecorderRationaleRecordButton;
    this.viewPager = viewPager;
  }

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setCurrentPage(@Nullable Integer currentPage);

  @Nullable
  public Integer getCurrentPage() {
    return mCurrentPage;
  }

  @NonNull
  public static ScreenRecorderRationaleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, the inflated view is not added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScreenRecorderRationaleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the rationale layout resource and returns the binding made for it,
    // typed as this class.
    return ViewDataBinding.<ScreenRecorderRationaleFragmentBinding>inflateInternal(inflater, R.layout.fragment_screen_recorder_rationale, root, attachToRoot, component);
  }

  @NonNull
  public static ScreenRecorderRationaleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScreenRecorderRationaleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ScreenRecorderRationaleFragmentBinding>inflateInternal(inflater, R.layout.fragment_screen_recorder_rationale, null, false, component);
  }

  @NonNull
  public static ScreenRecorderRationaleFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScreenRecorderRationaleFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated. The layout id selects the matching binding type, and
    // the result is cast to this class.
    return (ScreenRecorderRationaleFragmentBinding)bind(component, view, R.layout.fragment_screen_recorder_rationale);
  }
}
