/*
 * Abstract binding for the permission dialog layout. It exposes the title, underlay, parent
 * container and permissions list, plus a title row and a button for each of three permission
 * groups: camera, microphone and notifications. Instances come from the static inflate and bind
 * methods, which all use R.layout.fragment_permission_dialog. The view fields are assigned once in
 * the constructor.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

public abstract class PermissionDialogFragmentBinding extends ViewDataBinding {
  /**
   * Each permission group is a pair of a LinearLayout title row and a Button, and callers reach
   * both through these fields instead of looking them up by id.
   */
  @NonNull
  public final Button cameraPermissionGroupButton;

  @NonNull
  public final LinearLayout cameraPermissionGroupTitle;

  @NonNull
  public final TextView dialogLayoutPermissionsTitle;

  @NonNull
  public final RelativeLayout dialogParent;

  @NonNull
  public final RelativeLayout dialogUnderlay;

  @NonNull
  public final Button microphonePermissionGroupButton;

  @NonNull
  public final LinearLayout microphonePermissionGroupTitle;

  @NonNull
  public final Button notificationPermissionGroupButton;

  @NonNull
  public final LinearLayout notificationPermissionGroupTitle;

  @NonNull
  public final LinearLayout permissionsLayout;

  /**
   * The parameters are positional. Three Buttons and four LinearLayouts share types, so a subclass
   * passing two of them in swapped order still compiles but assigns the wrong view to each field.
   */
  protected PermissionDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button cameraPermissionGroupButton,
      LinearLayout cameraPermissionGroupTitle, TextView dialogLayoutPermissionsTitle,
      RelativeLayout dialogParent, RelativeLayout dialogUnderlay,
      Button microphonePermissionGroupButton, LinearLayout microphonePermissionGroupTitle,
      Button notificationPermissionGroupButton, LinearLayout notificationPermissionGroupTitle,
      LinearLayout permissionsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraPermissionGroupButton = cameraPermissionGroupButton;
    this.cameraPermissionGroupTitle = cameraPermissionGroupTitle;
    this.dialogLayoutPermissionsTitle = dialogLayoutPermissionsTitle;
    this.dialogParent = dialogParent;
    this.dialogUnderlay = dialogUnderlay;
    this.microphonePermissionGroupButton = microphonePermissionGroupButton;
    this.microphonePermissionGroupTitle = microphonePermissionGroupTitle;
    this.notificationPermissionGroupButton = notificationPermissionGroupButton;
    this.notificationPermissionGroupTitle = notificationPermissionGroupTitle;
    this.permissionsLayout = permissionsLayout;
  }

  /**
   * Uses the default component. With attachToRoot true, the tree is added to root, and the binding
   * is still what is returned.
   */
  @NonNull
  public static PermissionDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Performs the inflation that the other inflate overloads reach, directly or through the
   * two-argument form.
   */
  @NonNull
  @Deprecated
  public static PermissionDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PermissionDialogFragmentBinding>inflateInternal(inflater, R.layout.fragment_permission_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller decides where to attach the returned root view.
   */
  @NonNull
  public static PermissionDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PermissionDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PermissionDialogFragmentBinding>inflateInternal(inflater, R.layout.fragment_permission_dialog, null, false, component);
  }

  /**
   * Binds an existing view inflated from fragment_permission_dialog, and the cast to this type
   * assumes that layout.
   */
  public static PermissionDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PermissionDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PermissionDialogFragmentBinding)bind(component, view, R.layout.fragment_permission_dialog);
  }
}
