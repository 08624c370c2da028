/*
 * Declares the data-binding contract for the custom_tip_manager layout: final references to its
 * tip views plus two Boolean variables, isShowingConfirmation and isLandscape. Their setters are
 * abstract, left to a subclass that performs the view updates. The static inflate and bind methods
 * go through ViewDataBinding for R.layout.custom_tip_manager, and overloads without a component
 * use DataBindingUtil's default component.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

public abstract class CustomTipManagerBinding extends ViewDataBinding {
  @NonNull
  public final TextView tipConfirmationTitle;

  @NonNull
  public final RelativeLayout tipContent;

  @NonNull
  public final TextView tipHeader;

  @NonNull
  public final ImageView tipIconMiddle;

  @NonNull
  public final RelativeLayout tipParent;

  @NonNull
  public final TextView tipTitle;

  /**
   * Boxed and nullable, so a variable that was never set reads as null here; the binding layer
   * unboxes it before use.
   */
  @Bindable
  protected Boolean mIsShowingConfirmation;

  @Bindable
  protected Boolean mIsLandscape;

  protected CustomTipManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tipConfirmationTitle, RelativeLayout tipContent, TextView tipHeader,
      ImageView tipIconMiddle, RelativeLayout tipParent, TextView tipTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipConfirmationTitle = tipConfirmationTitle;
    this.tipContent = tipContent;
    this.tipHeader = tipHeader;
    this.tipIconMiddle = tipIconMiddle;
    this.tipParent = tipParent;
    this.tipTitle = tipTitle;
  }

  /**
   * Abstract so the layout-specific subclass decides how a new value marks views for rebinding;
   * the getter below only reads the field.
   */
  public abstract void setIsShowingConfirmation(@Nullable Boolean isShowingConfirmation);

  @Nullable
  public Boolean getIsShowingConfirmation() {
    return mIsShowingConfirmation;
  }

  public abstract void setIsLandscape(@Nullable Boolean isLandscape);

  @Nullable
  public Boolean getIsLandscape() {
    return mIsLandscape;
  }

  @NonNull
  public static CustomTipManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component, so callers need not supply
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTipManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomTipManagerBinding>inflateInternal(inflater, R.layout.custom_tip_manager, root, attachToRoot, component);
  }

  @NonNull
  public static CustomTipManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTipManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomTipManagerBinding>inflateInternal(inflater, R.layout.custom_tip_manager, null, false, component);
  }

  /**
   * Casts the result of ViewDataBinding.bind, which is resolved by the custom_tip_manager layout
   * id, so the view passed must be that layout's root.
   */
  public static CustomTipManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomTipManagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomTipManagerBinding)bind(component, view, R.layout.custom_tip_manager);
  }
}
