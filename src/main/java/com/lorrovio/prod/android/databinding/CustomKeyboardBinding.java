/*
 * Declares the view handles and four nullable Boolean display flags for the custom_keyboard
 * layout, plus the static entry points that inflate or bind that layout. Every inflate and bind
 * overload ends in a ViewDataBinding helper keyed on R.layout.custom_keyboard, so the layout
 * resource decides which concrete binding is built. CustomKeyboardBindingImpl extends this class
 * and implements the four abstract setters. Callers set the flags through those setters and read
 * them back through the getters. On its next binding pass the subclass turns each flag into the
 * visibility of one view.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorrovio.prod.android.R;

/**
 * Every handle is final and filled once at construction. The nested bindings may be null, while
 * the plain widgets are stored as the subclass found them.
 */
public abstract class CustomKeyboardBinding extends ViewDataBinding {
  public final LinearLayout actionLayout;

  /**
   * Nested binding for the included bottom bar. The subclass passes null when the layout holds no
   * view in that slot, so check it before use.
   */
  public final CustomKeyboardBottombarBinding bottomBar;

  public final FrameLayout cameraFrame;

  public final Button cameraSplashButton;

  public final CheckBox cameraSplashCheckbox;

  public final RelativeLayout cameraSplashContent;

  public final TextView cameraSplashTitle;

  public final RelativeLayout content;

  public final LinearLayout copyContent;

  public final RelativeLayout coreContent;

  public final ImageView icon;

  public final RelativeLayout indicatorBar;

  public final ImageView indicatorRecord;

  public final ImageView indicatorVideos;

  public final CustomFolderDropdownBinding keyboardDropdown;

  public final RelativeLayout keyboardTopBarDropdownLayout;

  /**
   * Like keyboardDropdown, statusBottombar and trialBottombar, this nested binding is null when
   * its included view is absent from the inflated layout.
   */
  public final CustomKeyboardBottombarSimpleBinding loginBottombar;

  public final ImageView loginIcon;

  public final Button loginSplashButton;

  public final RelativeLayout loginSplashContent;

  public final TextView loginSplashTitle;

  public final RelativeLayout notificationBanner;

  public final TextView notificationBannerTitle;

  public final RelativeLayout overlay;

  public final RelativeLayout parent;

  public final ProgressBar progress;

  public final LinearLayout recordButtonLayout;

  public final ImageView recordIcon;

  public final RecyclerView recyclerView;

  public final CustomKeyboardBottombarSimpleBinding statusBottombar;

  public final Button statusSplashButton;

  public final RelativeLayout statusSplashContent;

  public final ImageView statusSplashIcon;

  public final TextView statusSplashTitle;

  public final SwipeRefreshLayout swipeRefresh;

  public final RelativeLayout topbar;

  public final CustomKeyboardBottombarSimpleBinding trialBottombar;

  public final Button trialSplashButton;

  public final RelativeLayout trialSplashContent;

  public final ImageView trialSplashIcon;

  public final TextView trialSplashTitle;

  public final LinearLayout videosButtonLayout;

  public final ImageView videosIcon;

  /**
   * Stays null until setIsLoading runs. The subclass unboxes null as false, which leaves the
   * progress view GONE.
   */
  @Bindable
  protected Boolean mIsLoading;

  /**
   * Drives a text view that has no id and is reachable only inside the subclass. Null or false
   * hides it.
   */
  @Bindable
  protected Boolean mShowNoResults;

  /**
   * Drives keyboardTopBarDropdownLayout: true shows it, while null or false sets it GONE.
   */
  @Bindable
  protected Boolean mShowDropbox;

  /**
   * Drives notificationBanner the same way. These flags never change notificationBannerTitle
   * itself.
   */
  @Bindable
  protected Boolean mShowBanner;

  /**
   * Only stores handles the subclass has already resolved from its binding array. _localFieldCount
   * tells the base how many observable fields are watched, and the subclass passes zero.
   */
  protected CustomKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionLayout, CustomKeyboardBottombarBinding bottomBar, FrameLayout cameraFrame,
      Button cameraSplashButton, CheckBox cameraSplashCheckbox, RelativeLayout cameraSplashContent,
      TextView cameraSplashTitle, RelativeLayout content, LinearLayout copyContent,
      RelativeLayout coreContent, ImageView icon, RelativeLayout indicatorBar,
      ImageView indicatorRecord, ImageView indicatorVideos, CustomFolderDropdownBinding keyboardDropdown,
      RelativeLayout keyboardTopBarDropdownLayout, CustomKeyboardBottombarSimpleBinding loginBottombar,
      ImageView loginIcon, Button loginSplashButton, RelativeLayout loginSplashContent,
      TextView loginSplashTitle, RelativeLayout notificationBanner,
      TextView notificationBannerTitle, RelativeLayout overlay, RelativeLayout parent,
      ProgressBar progress, LinearLayout recordButtonLayout, ImageView recordIcon,
      RecyclerView recyclerView, CustomKeyboardBottombarSimpleBinding statusBottombar,
      Button statusSplashButton, RelativeLayout statusSplashContent, ImageView statusSplashIcon,
      TextView statusSplashTitle, SwipeRefreshLayout swipeRefresh, RelativeLayout topbar,
      CustomKeyboardBottombarSimpleBinding trialBottombar, Button trialSplashButton,
      RelativeLayout trialSplashContent, ImageView trialSplashIcon, TextView trialSplashTitle,
      LinearLayout videosButtonLayout, ImageView videosIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.bottomBar = bottomBar;
    this.cameraFrame = cameraFrame;
    this.cameraSplashButton = cameraSplashButton;
    this.cameraSplashCheckbox = cameraSplashCheckbox;
    this.cameraSplashContent = cameraSplashContent;
    this.cameraSplashTitle = cameraSplashTitle;
    this.content = content;
    this.copyContent = copyContent;
    this.coreContent = coreContent;
    this.icon = icon;
    this.indicatorBar = indicatorBar;
    this.indicatorRecord = indicatorRecord;
    this.indicatorVideos = indicatorVideos;
    this.keyboardDropdown = keyboardDropdown;
    this.keyboardTopBarDropdownLayout = keyboardTopBarDropdownLayout;
    this.loginBottombar = loginBottombar;
    this.loginIcon = loginIcon;
    this.loginSplashButton = loginSplashButton;
    this.loginSplashContent = loginSplashContent;
    this.loginSplashTitle = loginSplashTitle;
    this.notificationBanner = notificationBanner;
    this.notificationBannerTitle = notificationBannerTitle;
    this.overlay = overlay;
    this.parent = parent;
    this.progress = progress;
    this.recordButtonLayout = recordButtonLayout;
    this.recordIcon = recordIcon;
    this.recyclerView = recyclerView;
    this.statusBottombar = statusBottombar;
    this.statusSplashButton = statusSplashButton;
    this.statusSplashContent = statusSplashContent;
    this.statusSplashIcon = statusSplashIcon;
    this.statusSplashTitle = statusSplashTitle;
    this.swipeRefresh = swipeRefresh;
    this.topbar = topbar;
    this.trialBottombar = trialBottombar;
    this.trialSplashButton = trialSplashButton;
    this.trialSplashContent = trialSplashContent;
    this.trialSplashIcon = trialSplashIcon;
    this.trialSplashTitle = trialSplashTitle;
    this.videosButtonLayout = videosButtonLayout;
    this.videosIcon = videosIcon;
  }

  /**
   * The subclass implements this and also marks the flag dirty and schedules a rebind. Writing
   * mIsLoading directly skips both, so the view would not change.
   */
  public abstract void setIsLoading(@Nullable Boolean isLoading);

  /**
   * Returns whatever was last set, including null. It does not reflect the view's current
   * visibility.
   */
  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setShowNoResults(@Nullable Boolean showNoResults);

  @Nullable
  public Boolean getShowNoResults() {
    return mShowNoResults;
  }

  public abstract void setShowDropbox(@Nullable Boolean showDropbox);

  @Nullable
  public Boolean getShowDropbox() {
    return mShowDropbox;
  }

  public abstract void setShowBanner(@Nullable Boolean showBanner);

  @Nullable
  public Boolean getShowBanner() {
    return mShowBanner;
  }

  /**
   * Delegates with the default DataBindingComponent held by DataBindingUtil, which is null unless
   * one has been set.
   */
  @NonNull
  public static CustomKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CustomKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.custom_keyboard and returns the binding registered for
    // that layout, so the layout resource chooses the concrete class.
    return ViewDataBinding.<CustomKeyboardBinding>inflateInternal(inflater, R.layout.custom_keyboard, root, attachToRoot, component);
  }

  @NonNull
  public static CustomKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component lookup as above, but with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CustomKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached and the layout's
    // root layout params are not applied.
    return ViewDataBinding.<CustomKeyboardBinding>inflateInternal(inflater, R.layout.custom_keyboard, null, false, component);
  }

  @NonNull
  public static CustomKeyboardBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CustomKeyboardBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding registered for R.layout.custom_keyboard and casts it. view is expected
    // to be the root of an inflated custom_keyboard layout.
    return (CustomKeyboardBinding)bind(component, view, R.layout.custom_keyboard);
  }
}
