/*
 * Base binding for the settings screen: it holds the screen's views, nested bindings for nine
 * included menu rows and an included trial handler layout, and four nullable Boolean inputs:
 * hasAlert, showingSubFrame, showToolbar and keyboardEnabled. A subclass implements the setters
 * and the rebinding; the getters return the stored values unchanged. The static inflate overloads
 * create the layout and its binding, and bind wraps a view that is already inflated.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

public abstract class SettingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView alertBubble;

  @NonNull
  public final RelativeLayout alertButton;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final Button learnMoreBtn;

  @NonNull
  public final TextView learnMoreTitle;

  @NonNull
  public final TextView logout;

  /**
   * Each menu row is a nested binding for its included layout, so a row's own views and variables
   * are reached through it rather than through this class.
   */
  @NonNull
  public final IncludeSettingsMenuItemBinding menuItemAccount;

  @NonNull
  public final IncludeSettingsMenuItemBinding menuItemAdvanced;

  @NonNull
  public final IncludeSettingsMenuItemBinding menuItemDND;

  @NonNull
  public final IncludeSettingsMenuItemBinding menuItemEmail;

  @NonNull
  public final IncludeSettingsMenuItemBinding menuItemFeedback;

  @NonNull
  public final IncludeSettingsMenuItemBinding menuItemHelpCenter;

  @NonNull
  public final IncludeSettingsMenuItemBinding menuItemKeyboard;

  @NonNull
  public final IncludeSettingsMenuItemBinding menuItemNotifications;

  @NonNull
  public final IncludeSettingsMenuItemBinding menuItemPrivacy;

  @NonNull
  public final TextView settingsTitle;

  @NonNull
  public final FrameLayout subFrame;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Nested binding for the included trial handler layout, which gives access to that layout's
   * views.
   */
  @NonNull
  public final FragmentTrialhandlerBinding trialhandler;

  /**
   * The four bindable inputs below stay null until their setters run. The getters return them
   * without unboxing, so callers must handle null.
   */
  @Bindable
  protected Boolean mHasAlert;

  @Bindable
  protected Boolean mShowingSubFrame;

  @Bindable
  protected Boolean mShowToolbar;

  @Bindable
  protected Boolean mKeyboardEnabled;

  /**
   * Stores the views and nested bindings that the subclass passes in. _localFieldCount goes to the
   * base class unchanged.
   */
  protected SettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView alertBubble, RelativeLayout alertButton, ImageView alertIcon, TextView appVersion,
      Button learnMoreBtn, TextView learnMoreTitle, TextView logout,
      IncludeSettingsMenuItemBinding menuItemAccount,
      IncludeSettingsMenuItemBinding menuItemAdvanced,
      IncludeSettingsMenuItemBinding menuItemDND, IncludeSettingsMenuItemBinding menuItemEmail,
      IncludeSettingsMenuItemBinding menuItemFeedback,
      IncludeSettingsMenuItemBinding menuItemHelpCenter,
      IncludeSettingsMenuItemBinding menuItemKeyboard,
      IncludeSettingsMenuItemBinding menuItemNotifications,
      IncludeSettingsMenuItemBinding menuItemPrivacy, TextView settingsTitle, FrameLayout subFrame,
      RelativeLayout toolbar, FragmentTrialhandlerBinding trialhandler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertBubble = alertBubble;
    this.alertButton = alertButton;
    this.alertIcon = alertIcon;
    this.appVersion = appVersion;
    this.learnMoreBtn = learnMoreBtn;
    this.learnMoreTitle = learnMoreTitle;
    this.logout = logout;
    this.menuItemAccount = menuItemAccount;
    this.menuItemAdvanced = menuItemAdvanced;
    this.menuItemDND = menuItemDND;
    this.menuItemEmail = menuItemEmail;
    this.menuItemFeedback = menuItemFeedback;
    this.menuItemHelpCenter = menuItemHelpCenter;
    this.menuItemKeyboard = menuItemKeyboard;
    this.menuItemNotifications = menuItemNotifications;
    this.menuItemPrivacy = menuItemPrivacy;
    this.settingsTitle = settingsTitle;
    this.subFrame = subFrame;
    this.toolbar = toolbar;
    this.trialhandler = trialhandler;
  }

  /**
   * Setters are left to the subclass, which decides which views each input updates.
   */
  public abstract void setHasAlert(@Nullable Boolean hasAlert);

  @Nullable
  public Boolean getHasAlert() {
    return mHasAlert;
  }

  public abstract void setShowingSubFrame(@Nullable Boolean showingSubFrame);

  @Nullable
  public Boolean getShowingSubFrame() {
    return mShowingSubFrame;
  }

  public abstract void setShowToolbar(@Nullable Boolean showToolbar);

  @Nullable
  public Boolean getShowToolbar() {
    return mShowToolbar;
  }

  public abstract void setKeyboardEnabled(@Nullable Boolean keyboardEnabled);

  @Nullable
  public Boolean getKeyboardEnabled() {
    return mKeyboardEnabled;
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. attachToRoot decides whether the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the settings layout and returns the binding made for it, typed as
    // this class.
    return ViewDataBinding.<SettingsFragmentBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller adds the root view itself.
    return ViewDataBinding.<SettingsFragmentBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  @NonNull
  public static SettingsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view. The settings layout id selects which binding type
    // applies.
    return (SettingsFragmentBinding)bind(component, view, R.layout.fragment_settings);
  }
}
