/*
 * Declares the typed view fields and two bindable Boolean flags for the gateway layout, leaving
 * the flag setters abstract for GatewayActivityBindingImpl. The static inflate and bind methods
 * all pass R.layout.activity_gateway to ViewDataBinding, use the default binding component when
 * the caller gives none, and cast the result to this type. Callers set the flags through the
 * setters, and the subclass applies them to the views on its next rebind.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorrovio.prod.android.R;

public abstract class GatewayActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout accountstatusFrame;

  @NonNull
  public final FrameLayout dynamicEnvironmentFrame;

  @NonNull
  public final RelativeLayout gatewayParent;

  @NonNull
  public final FrameLayout loadingFrame;

  @NonNull
  public final RelativeLayout localBanner;

  @NonNull
  public final FrameLayout localFrame;

  @NonNull
  public final FrameLayout loginFrame;

  @NonNull
  public final FrameLayout networkFrame;

  @NonNull
  public final FrameLayout onboardingFrame;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final FrameLayout teamsFrame;

  /**
   * Unlike the other fields, this holds the binding of an included layout rather than a view, so
   * that layout's views and variables are reached through it.
   */
  @NonNull
  public final FragmentTeamLockoutBinding teamsLockout;

  @NonNull
  public final FrameLayout trialhandlingFrame;

  /**
   * Stays null until setShowAppLockout is called, and getShowAppLockout returns it as is, null
   * included.
   */
  @Bindable
  protected Boolean mShowAppLockout;

  /**
   * Backs setShowLocal and follows the same null rule as mShowAppLockout.
   */
  @Bindable
  protected Boolean mShowLocal;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks. The view
   * arguments are stored unchanged in the public final fields.
   */
  protected GatewayActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout accountstatusFrame, FrameLayout dynamicEnvironmentFrame,
      RelativeLayout gatewayParent, FrameLayout loadingFrame, RelativeLayout localBanner,
      FrameLayout localFrame, FrameLayout loginFrame, FrameLayout networkFrame,
      FrameLayout onboardingFrame, SwipeRefreshLayout swipeRefresh, FrameLayout teamsFrame,
      FragmentTeamLockoutBinding teamsLockout, FrameLayout trialhandlingFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountstatusFrame = accountstatusFrame;
    this.dynamicEnvironmentFrame = dynamicEnvironmentFrame;
    this.gatewayParent = gatewayParent;
    this.loadingFrame = loadingFrame;
    this.localBanner = localBanner;
    this.localFrame = localFrame;
    this.loginFrame = loginFrame;
    this.networkFrame = networkFrame;
    this.onboardingFrame = onboardingFrame;
    this.swipeRefresh = swipeRefresh;
    this.teamsFrame = teamsFrame;
    this.teamsLockout = teamsLockout;
    this.trialhandlingFrame = trialhandlingFrame;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind. A null value is
   * accepted.
   */
  public abstract void setShowAppLockout(@Nullable Boolean showAppLockout);

  @Nullable
  public Boolean getShowAppLockout() {
    return mShowAppLockout;
  }

  public abstract void setShowLocal(@Nullable Boolean showLocal);

  @Nullable
  public Boolean getShowLocal() {
    return mShowLocal;
  }

  @NonNull
  public static GatewayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the application has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static GatewayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_gateway and builds the binding for it, and this
    // cast narrows that binding to this type.
    return (GatewayActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_gateway, root, attachToRoot, component);
  }

  @NonNull
  public static GatewayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static GatewayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, matching the two-argument overload.
    return (GatewayActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_gateway, null, false, component);
  }

  public static GatewayActivityBinding bind(@NonNull View view) {
    // Meant for a view already inflated from R.layout.activity_gateway, and binds it with the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static GatewayActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's ID, so the view must have been inflated
    // from R.layout.activity_gateway.
    return (GatewayActivityBinding)bind(component, view, R.layout.activity_gateway);
  }
}
