/*
 * Declares the binding for the delete-account fragment layout: 23 typed view fields plus six
 * nullable Boolean flags that decide which parts of the screen are shown. A subclass fills the
 * views through the protected constructor and implements each abstract setter. The getters simply
 * return the stored field, so each reads null until its setter has run. The static inflate and
 * bind methods route through DataBindingUtil's default component to inflateInternal or bind with
 * R.layout.fragment_delete_account.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

public abstract class DeleteAccountFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout banner;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView confirmationCancelButton;

  @NonNull
  public final TextView confirmationDescription;

  @NonNull
  public final EditText confirmationEditText;

  @NonNull
  public final RelativeLayout confirmationIcon;

  @NonNull
  public final Button confirmationSubmitButton;

  @NonNull
  public final TextView confirmationTitle;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final RelativeLayout errorBanner;

  @NonNull
  public final Button goBackButton;

  @NonNull
  public final TextView rationaleDescription;

  @NonNull
  public final LinearLayout rationaleDisclaimerButtons;

  @NonNull
  public final LinearLayout rationaleDisclaimerContent;

  @NonNull
  public final TextView rationaleDisclaimerTitle;

  @NonNull
  public final RelativeLayout rationaleWarningContent;

  @NonNull
  public final ImageView rationaleWarningIcon;

  @NonNull
  public final TextView rationaleWarningTitle;

  @NonNull
  public final TextView successDescription;

  @NonNull
  public final Button successDoneButton;

  @NonNull
  public final ImageView successIcon;

  @NonNull
  public final TextView successTitle;

  /**
   * The six flags start as null; DeleteAccountFragmentBindingImpl unboxes a null flag as false,
   * which hides the view it controls.
   */
  @Bindable
  protected Boolean mIsLoading;

  @Bindable
  protected Boolean mIsRequesting;

  @Bindable
  protected Boolean mIsShowingConfirmation;

  @Bindable
  protected Boolean mIsShowingError;

  @Bindable
  protected Boolean mIsShowingRationale;

  @Bindable
  protected Boolean mIsShowingSuccess;

  /**
   * The view parameters are positional, so a subclass must pass the views in exactly this order;
   * swapping two of the same type would compile and still bind the wrong view.
   */
  protected DeleteAccountFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout banner, ImageView closeBtn,
      TextView confirmationCancelButton, TextView confirmationDescription,
      EditText confirmationEditText, RelativeLayout confirmationIcon,
      Button confirmationSubmitButton, TextView confirmationTitle, RelativeLayout content,
      TextView continueButton, RelativeLayout errorBanner, Button goBackButton,
      TextView rationaleDescription, LinearLayout rationaleDisclaimerButtons,
      LinearLayout rationaleDisclaimerContent, TextView rationaleDisclaimerTitle,
      RelativeLayout rationaleWarningContent, ImageView rationaleWarningIcon,
      TextView rationaleWarningTitle, TextView successDescription, Button successDoneButton,
      ImageView successIcon, TextView successTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.closeBtn = closeBtn;
    this.confirmationCancelButton = confirmationCancelButton;
    this.confirmationDescription = confirmationDescription;
    this.confirmationEditText = confirmationEditText;
    this.confirmationIcon = confirmationIcon;
    this.confirmationSubmitButton = confirmationSubmitButton;
    this.confirmationTitle = confirmationTitle;
    this.content = content;
    this.continueButton = continueButton;
    this.errorBanner = errorBanner;
    this.goBackButton = goBackButton;
    this.rationaleDescription = rationaleDescription;
    this.rationaleDisclaimerButtons = rationaleDisclaimerButtons;
    this.rationaleDisclaimerContent = rationaleDisclaimerContent;
    this.rationaleDisclaimerTitle = rationaleDisclaimerTitle;
    this.rationaleWarningContent = rationaleWarningContent;
    this.rationaleWarningIcon = rationaleWarningIcon;
    this.rationaleWarningTitle = rationaleWarningTitle;
    this.successDescription = successDescription;
    this.successDoneButton = successDoneButton;
    this.successIcon = successIcon;
    this.successTitle = successTitle;
  }

  /**
   * Abstract so the implementation can store the value and also mark it dirty, notify listeners
   * and request a rebind; writing mIsLoading directly would skip all three.
   */
  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    // Returns null until setIsLoading has been called.
    return mIsLoading;
  }

  /**
   * In the implementation the value reaches the views only at the next executeBindings pass, not
   * within this call.
   */
  public abstract void setIsShowingRationale(@Nullable Boolean isShowingRationale);

  @Nullable
  public Boolean getIsShowingRationale() {
    // Null until setIsShowingRationale runs.
    return mIsShowingRationale;
  }

  public abstract void setIsShowingConfirmation(@Nullable Boolean isShowingConfirmation);

  @Nullable
  public Boolean getIsShowingConfirmation() {
    return mIsShowingConfirmation;
  }

  /**
   * setIsRequesting and setIsLoading are separate flags, and each controls its own view.
   */
  public abstract void setIsRequesting(@Nullable Boolean isRequesting);

  @Nullable
  public Boolean getIsRequesting() {
    return mIsRequesting;
  }

  public abstract void setIsShowingSuccess(@Nullable Boolean isShowingSuccess);

  @Nullable
  public Boolean getIsShowingSuccess() {
    return mIsShowingSuccess;
  }

  public abstract void setIsShowingError(@Nullable Boolean isShowingError);

  @Nullable
  public Boolean getIsShowingError() {
    return mIsShowingError;
  }

  /**
   * Uses the default component; inflates fragment_delete_account into root if attachToRoot is
   * true.
   */
  @NonNull
  public static DeleteAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeleteAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding created for the new view tree, whose flags are all still null.
    return ViewDataBinding.<DeleteAccountFragmentBinding>inflateInternal(inflater, R.layout.fragment_delete_account, root, attachToRoot, component);
  }

  @NonNull
  public static DeleteAccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeleteAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so no parent layout params apply and the root view is left
    // detached.
    return ViewDataBinding.<DeleteAccountFragmentBinding>inflateInternal(inflater, R.layout.fragment_delete_account, null, false, component);
  }

  public static DeleteAccountFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_delete_account, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeleteAccountFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class for the view before the cast.
    return (DeleteAccountFragmentBinding)bind(component, view, R.layout.fragment_delete_account);
  }
}
