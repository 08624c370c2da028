/*
 * Declares the data binding for the include_custom_trial_nudge layout, holding final references to
 * its buy button, close icon, days-left texts, description, title and three icon rows. It declares
 * no variables, so these fields are the whole contract. The inflate and bind overloads delegate to
 * ViewDataBinding with either a caller-supplied component or DataBindingUtil's default. Because
 * the class is abstract, each call returns a subclass instance.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

public abstract class CustomTrialNudgeBinding extends ViewDataBinding {
  @NonNull
  public final Button buyNow;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout daysLeftLayout;

  @NonNull
  public final TextView daysLeftSubTitle;

  @NonNull
  public final TextView daysLeftTitle;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icLinkedin;

  @NonNull
  public final LinearLayout iconArray1;

  @NonNull
  public final LinearLayout iconArray2;

  @NonNull
  public final LinearLayout iconArray3;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sizes its observable-field tracking; the
   * view arguments are stored as given, so their order must match the field assignments.
   */
  protected CustomTrialNudgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buyNow, ImageView closeButton, LinearLayout daysLeftLayout, TextView daysLeftSubTitle,
      TextView daysLeftTitle, TextView description, ImageView icLinkedin, LinearLayout iconArray1,
      LinearLayout iconArray2, LinearLayout iconArray3, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyNow = buyNow;
    this.closeButton = closeButton;
    this.daysLeftLayout = daysLeftLayout;
    this.daysLeftSubTitle = daysLeftSubTitle;
    this.daysLeftTitle = daysLeftTitle;
    this.description = description;
    this.icLinkedin = icLinkedin;
    this.iconArray1 = iconArray1;
    this.iconArray2 = iconArray2;
    this.iconArray3 = iconArray3;
    this.title = title;
  }

  @NonNull
  public static CustomTrialNudgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTrialNudgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses R.layout.include_custom_trial_nudge, the same id as the other inflate and bind; all
    // three must agree for bind to accept views inflated here.
    return ViewDataBinding.<CustomTrialNudgeBinding>inflateInternal(inflater, R.layout.include_custom_trial_nudge, root, attachToRoot, component);
  }

  @NonNull
  public static CustomTrialNudgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTrialNudgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomTrialNudgeBinding>inflateInternal(inflater, R.layout.include_custom_trial_nudge, null, false, component);
  }

  /**
   * bind is the way in for a view that already exists, such as one inflated as part of a larger
   * layout; it must be this layout's root.
   */
  public static CustomTrialNudgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomTrialNudgeBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomTrialNudgeBinding)bind(component, view, R.layout.include_custom_trial_nudge);
  }
}
