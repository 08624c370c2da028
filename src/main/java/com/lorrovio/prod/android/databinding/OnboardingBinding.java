/*
 * Declares the view fields and factory methods for the onboarding layout, whose concrete subclass
 * is created by the data binding library. Callers either inflate a new view tree or bind an
 * existing one. Both paths use R.layout.fragment_onboarding, and the fields then hold that tree's
 * bottom bar, dot container and ViewPager2.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lorrovio.prod.android.R;

public abstract class OnboardingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout onboardingBottombar;

  @NonNull
  public final LinearLayout onboardingBottombarDotLayout;

  @NonNull
  public final ViewPager2 onboardingViewpager;

  /**
   * Subclasses pass in the views they located, and _localFieldCount tells the base class how many
   * observable fields to track.
   */
  protected OnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout onboardingBottombar, LinearLayout onboardingBottombarDotLayout,
      ViewPager2 onboardingViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onboardingBottombar = onboardingBottombar;
    this.onboardingBottombarDotLayout = onboardingBottombarDotLayout;
    this.onboardingViewpager = onboardingViewpager;
  }

  /**
   * Uses the default component. When attachToRoot is true, the new tree is added to root.
   */
  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OnboardingBinding>inflateInternal(inflater, R.layout.fragment_onboarding, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is detached and gets no layout params from a
   * parent.
   */
  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OnboardingBinding>inflateInternal(inflater, R.layout.fragment_onboarding, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_onboarding, and the cast assumes that layout.
   */
  public static OnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardingBinding bind(@NonNull View view, @Nullable Object component) {
    return (OnboardingBinding)bind(component, view, R.layout.fragment_onboarding);
  }
}
