/*
 * Abstract data-binding base for the keyboard onboarding screen. It exposes the enable-keyboard
 * button, the close button, the parent layout and two page layouts, and it declares no variables.
 * The static inflate and bind methods find the concrete class through ViewDataBinding and
 * DataBindingUtil by the layout id fragment_keyboard_onboarding. The overloads without a component
 * use the default component.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

/**
 * Binding for fragment_keyboard_onboarding: two pages, the first with the button that opens the
 * keyboard settings.
 */
public abstract class KeyboardOnboardingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button contentEnableKeyboardButton;

  @NonNull
  public final ImageView keyboardOnboardingCloseButton;

  /**
   * This is the layout root itself; the implementation fills it from bindings slot 0.
   */
  @NonNull
  public final RelativeLayout keyboardOnboardingParent;

  @NonNull
  public final RelativeLayout page1;

  @NonNull
  public final RelativeLayout page2;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the implementation passes 0, as nothing is
   * observed.
   */
  protected KeyboardOnboardingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button contentEnableKeyboardButton, ImageView keyboardOnboardingCloseButton, RelativeLayout keyboardOnboardingParent, RelativeLayout page1, RelativeLayout page2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEnableKeyboardButton = contentEnableKeyboardButton;
    this.keyboardOnboardingCloseButton = keyboardOnboardingCloseButton;
    this.keyboardOnboardingParent = keyboardOnboardingParent;
    this.page1 = page1;
    this.page2 = page2;
  }

  @NonNull
  public static KeyboardOnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever DataBindingComponent the app set as default, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KeyboardOnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view even when attachToRoot is false.
    return ViewDataBinding.<KeyboardOnboardingFragmentBinding>inflateInternal(inflater, R.layout.fragment_keyboard_onboarding, root, attachToRoot, component);
  }

  @NonNull
  public static KeyboardOnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KeyboardOnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: layout params on the XML root are ignored until the view is added to a container.
    return ViewDataBinding.<KeyboardOnboardingFragmentBinding>inflateInternal(inflater, R.layout.fragment_keyboard_onboarding, null, false, component);
  }

  public static KeyboardOnboardingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KeyboardOnboardingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_keyboard_onboarding, since the layout id
    // decides which binding class is built.
    return (KeyboardOnboardingFragmentBinding)bind(component, view, R.layout.fragment_keyboard_onboarding);
  }
}
