/*
 * Abstract binding for activity_push_notification_prompt. It exposes the allow, not-now and
 * don't-ask buttons as final fields, which the subclass constructor fills. Callers get an instance
 * from the static inflate or bind methods. The short overloads supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which hand the layout
 * id to ViewDataBinding. A null ViewGroup with attachToRoot false yields an unattached root.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

/**
 * Binding for R.layout.activity_push_notification_prompt: the prompt's three buttons, with no
 * bindable variables.
 */
public abstract class PushNotificationPromptActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button pushNotificationPromptAllowButton;

  @NonNull
  public final Button pushNotificationPromptDontAskButton;

  @NonNull
  public final Button pushNotificationPromptNotNowButton;

  /**
   * The subclass passes the buttons in allow, don't-ask, not-now order. This differs from their
   * slot order, where not-now comes second.
   */
  protected PushNotificationPromptActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button pushNotificationPromptAllowButton,
      Button pushNotificationPromptDontAskButton, Button pushNotificationPromptNotNowButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pushNotificationPromptAllowButton = pushNotificationPromptAllowButton;
    this.pushNotificationPromptDontAskButton = pushNotificationPromptDontAskButton;
    this.pushNotificationPromptNotNowButton = pushNotificationPromptNotNowButton;
  }

  @NonNull
  public static PushNotificationPromptActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters. The inflated view is also added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PushNotificationPromptActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic inflateInternal call already returns the binding type, so no cast is needed
    // here.
    return ViewDataBinding.<PushNotificationPromptActivityBinding>inflateInternal(inflater, R.layout.activity_push_notification_prompt, root, attachToRoot, component);
  }

  @NonNull
  public static PushNotificationPromptActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PushNotificationPromptActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PushNotificationPromptActivityBinding>inflateInternal(inflater, R.layout.activity_push_notification_prompt, null, false, component);
  }

  @NonNull
  public static PushNotificationPromptActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PushNotificationPromptActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an activity_push_notification_prompt layout.
    return (PushNotificationPromptActivityBinding)bind(component, view, R.layout.activity_push_notification_prompt);
  }
}
