/*
 * Declares the data-binding class for the fragment_account_status layout. Public final fields hold
 * the layout's views, and two Boolean variables, isLandscape and forceUpdate, feed the layout.
 * Setting those variables is left abstract for a subclass to implement, while the getters read the
 * protected fields directly. Static inflate methods build the view tree from
 * R.layout.fragment_account_status and bind it, and bind methods wrap a view that is already
 * inflated. The overloads without a binding component pass DataBindingUtil's default one.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

/**
 * Callers hold this abstract type, and the concrete instance comes back from ViewDataBinding when
 * inflate or bind runs.
 */
public abstract class AccountStatusFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and marked NonNull, so after binding
   * callers can use it without null checks.
   */
  @NonNull
  public final Button fragmentAccountStatusButton;

  @NonNull
  public final TextView fragmentAccountStatusDesc;

  @NonNull
  public final RelativeLayout fragmentAccountStatusLoadingContent;

  @NonNull
  public final ImageView fragmentAccountStatusLogo;

  @NonNull
  public final RelativeLayout fragmentAccountStatusMainContent;

  @NonNull
  public final ProgressBar fragmentAccountStatusProgress;

  @NonNull
  public final LinearLayoutCompat fragmentAccountStatusSecondaryButtons;

  @NonNull
  public final Button fragmentAccountStatusSignOutBottomButton;

  @NonNull
  public final Button fragmentAccountStatusSignOutButton;

  @NonNull
  public final TextView fragmentAccountStatusTitle;

  @NonNull
  public final Button fragmentAccountStatusTryAgainButton;

  @NonNull
  public final Button fragmentAccountStatusUpdateButton;

  @NonNull
  public final LinearLayout fragmentForceUpdate;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final RelativeLayout parent;

  /**
   * Both Bindable fields start as null. The subclass setters update them and schedule a rebind.
   */
  @Bindable
  protected Boolean mIsLandscape;

  @Bindable
  protected Boolean mForceUpdate;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks. The views arrive
   * already found and are stored exactly as given.
   */
  protected AccountStatusFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button fragmentAccountStatusButton, TextView fragmentAccountStatusDesc,
      RelativeLayout fragmentAccountStatusLoadingContent, ImageView fragmentAccountStatusLogo,
      RelativeLayout fragmentAccountStatusMainContent, ProgressBar fragmentAccountStatusProgress,
      LinearLayoutCompat fragmentAccountStatusSecondaryButtons,
      Button fragmentAccountStatusSignOutBottomButton, Button fragmentAccountStatusSignOutButton,
      TextView fragmentAccountStatusTitle, Button fragmentAccountStatusTryAgainButton,
      Button fragmentAccountStatusUpdateButton, LinearLayout fragmentForceUpdate, ImageView lockIcon,
      RelativeLayout parent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentAccountStatusButton = fragmentAccountStatusButton;
    this.fragmentAccountStatusDesc = fragmentAccountStatusDesc;
    this.fragmentAccountStatusLoadingContent = fragmentAccountStatusLoadingContent;
    this.fragmentAccountStatusLogo = fragmentAccountStatusLogo;
    this.fragmentAccountStatusMainContent = fragmentAccountStatusMainContent;
    this.fragmentAccountStatusProgress = fragmentAccountStatusProgress;
    this.fragmentAccountStatusSecondaryButtons = fragmentAccountStatusSecondaryButtons;
    this.fragmentAccountStatusSignOutBottomButton = fragmentAccountStatusSignOutBottomButton;
    this.fragmentAccountStatusSignOutButton = fragmentAccountStatusSignOutButton;
    this.fragmentAccountStatusTitle = fragmentAccountStatusTitle;
    this.fragmentAccountStatusTryAgainButton = fragmentAccountStatusTryAgainButton;
    this.fragmentAccountStatusUpdateButton = fragmentAccountStatusUpdateButton;
    this.fragmentForceUpdate = fragmentForceUpdate;
    this.lockIcon = lockIcon;
    this.parent = parent;
  }

  /**
   * Implemented by the subclass, which also records which bindings must be redone.
   */
  public abstract void setIsLandscape(@Nullable Boolean isLandscape);

  @Nullable
  public Boolean getIsLandscape() {
    // Returns the last value passed to setIsLandscape, or null if none was set.
    return mIsLandscape;
  }

  public abstract void setForceUpdate(@Nullable Boolean forceUpdate);

  @Nullable
  public Boolean getForceUpdate() {
    return mForceUpdate;
  }

  @NonNull
  public static AccountStatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static AccountStatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // attachToRoot decides whether the new views are added to root.
    return ViewDataBinding.<AccountStatusFragmentBinding>inflateInternal(inflater, R.layout.fragment_account_status, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AccountStatusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static AccountStatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<AccountStatusFragmentBinding>inflateInternal(inflater, R.layout.fragment_account_status, null, false, bindingComponent);
  }

  public static AccountStatusFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static AccountStatusFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The library's bind looks up the binding for this layout id, and the cast narrows it, so view
    // must be the root of a fragment_account_status layout.
    return (AccountStatusFragmentBinding)bind(bindingComponent, view, R.layout.fragment_account_status);
  }
}
