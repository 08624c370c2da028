/*
 * Declares the typed view references and the bindable isVisible value for the team lockout layout,
 * leaving setIsVisible for a subclass to implement. Each static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_team_lockout. The overloads that
 * take no component pass DataBindingUtil.getDefaultComponent().
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

public abstract class FragmentTeamLockoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout fragmentAccountStatusMainContent;

  @NonNull
  public final Button teamLockoutButton;

  @NonNull
  public final TextView teamLockoutDescription;

  @NonNull
  public final ImageView teamLockoutLogo;

  @NonNull
  public final NestedScrollView teamLockoutScrollview;

  @NonNull
  public final TextView teamLockoutTitle;

  /**
   * Written by the subclass setter and returned by getIsVisible; stays null until it is set.
   */
  @Bindable
  protected Boolean mIsVisible;

  /**
   * The subclass passes views already cast from its bindings array, in this parameter order; the
   * six view fields are fixed here.
   */
  protected FragmentTeamLockoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout fragmentAccountStatusMainContent, Button teamLockoutButton,
      TextView teamLockoutDescription, ImageView teamLockoutLogo, NestedScrollView teamLockoutScrollview,
      TextView teamLockoutTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentAccountStatusMainContent = fragmentAccountStatusMainContent;
    this.teamLockoutButton = teamLockoutButton;
    this.teamLockoutDescription = teamLockoutDescription;
    this.teamLockoutLogo = teamLockoutLogo;
    this.teamLockoutScrollview = teamLockoutScrollview;
    this.teamLockoutTitle = teamLockoutTitle;
  }

  public abstract void setIsVisible(@Nullable Boolean isVisible);

  public Boolean getIsVisible() {
    return mIsVisible;
  }

  /**
   * The parent and attachToRoot are passed through unchanged, and the default binding component is
   * used.
   */
  @NonNull
  public static FragmentTeamLockoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @Deprecated
  @NonNull
  public static FragmentTeamLockoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTeamLockoutBinding>inflateInternal(inflater, R.layout.fragment_team_lockout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, again using the default binding component.
   */
  @NonNull
  public static FragmentTeamLockoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @Deprecated
  @NonNull
  public static FragmentTeamLockoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTeamLockoutBinding>inflateInternal(inflater, R.layout.fragment_team_lockout, null, false, component);
  }

  /**
   * Wraps a view that was already inflated; it must come from fragment_team_lockout, the layout
   * checked in the deprecated overload.
   */
  @NonNull
  public static FragmentTeamLockoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @Deprecated
  @NonNull
  public static FragmentTeamLockoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTeamLockoutBinding)bind(component, view, R.layout.fragment_team_lockout);
  }
}
