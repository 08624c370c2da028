/*
 * Holds typed references to the views of the fragment_dialog layout and offers static entry points
 * that either inflate that layout or wrap an already inflated root. The views form several panels
 * under one root: a dialog panel with icons, title, description, button list, checkbox and cancel
 * text, a progress panel, a permissions panel with three title and button pairs, and a custom
 * FrameLayout. Callers obtain an instance only through inflate or bind, which both resolve to
 * ViewDataBinding, and that in turn builds the concrete subclass that fills these fields. The
 * class declares no bindable variables, so its fields are only view handles.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

public abstract class DialogFragmentBinding extends ViewDataBinding {
  /**
   * Every view field below is final, marked non-null and assigned once in the constructor. The
   * subclass's argument order, not the order of these declarations, decides which view lands in
   * which field.
   */
  @NonNull
  public final Button cameraPermissionGroupButton;

  @NonNull
  public final LinearLayout cameraPermissionGroupTitle;

  @NonNull
  public final FrameLayout customLayout;

  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final TextView dialogLayoutButtonCancel;

  @NonNull
  public final LinearLayout dialogLayoutButtonList;

  @NonNull
  public final CheckBox dialogLayoutCheckbox;

  @NonNull
  public final LinearLayout dialogLayoutContentPopup;

  @NonNull
  public final TextView dialogLayoutDescription;

  @NonNull
  public final ImageView dialogLayoutIcon;

  @NonNull
  public final TextView dialogLayoutPermissionsTitle;

  @NonNull
  public final TextView dialogLayoutTitle;

  @NonNull
  public final ImageView dialogLayoutWarningIcon;

  /**
   * Receives the layout's root view, which the subclass passes from binding slot 0.
   */
  @NonNull
  public final RelativeLayout dialogParent;

  /**
   * The subclass fills this field from slot 1, the first id-mapped view.
   */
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

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressCancel;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView progressSubTitle;

  @NonNull
  public final TextView progressTitle;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the subclass in this package passes 0
   * because the layout observes no fields.
   */
  protected DialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cameraPermissionGroupButton, LinearLayout cameraPermissionGroupTitle,
      FrameLayout customLayout, LinearLayout dialogLayout, TextView dialogLayoutButtonCancel,
      LinearLayout dialogLayoutButtonList, CheckBox dialogLayoutCheckbox,
      LinearLayout dialogLayoutContentPopup, TextView dialogLayoutDescription,
      ImageView dialogLayoutIcon, TextView dialogLayoutPermissionsTitle, TextView dialogLayoutTitle,
      ImageView dialogLayoutWarningIcon, RelativeLayout dialogParent,
      RelativeLayout dialogUnderlay, Button microphonePermissionGroupButton,
      LinearLayout microphonePermissionGroupTitle, Button notificationPermissionGroupButton,
      LinearLayout notificationPermissionGroupTitle, LinearLayout permissionsLayout,
      ProgressBar progressBar, TextView progressCancel, LinearLayout progressLayout,
      TextView progressSubTitle, TextView progressTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraPermissionGroupButton = cameraPermissionGroupButton;
    this.cameraPermissionGroupTitle = cameraPermissionGroupTitle;
    this.customLayout = customLayout;
    this.dialogLayout = dialogLayout;
    this.dialogLayoutButtonCancel = dialogLayoutButtonCancel;
    this.dialogLayoutButtonList = dialogLayoutButtonList;
    this.dialogLayoutCheckbox = dialogLayoutCheckbox;
    this.dialogLayoutContentPopup = dialogLayoutContentPopup;
    this.dialogLayoutDescription = dialogLayoutDescription;
    this.dialogLayoutIcon = dialogLayoutIcon;
    this.dialogLayoutPermissionsTitle = dialogLayoutPermissionsTitle;
    this.dialogLayoutTitle = dialogLayoutTitle;
    this.dialogLayoutWarningIcon = dialogLayoutWarningIcon;
    this.dialogParent = dialogParent;
    this.dialogUnderlay = dialogUnderlay;
    this.microphonePermissionGroupButton = microphonePermissionGroupButton;
    this.microphonePermissionGroupTitle = microphonePermissionGroupTitle;
    this.notificationPermissionGroupButton = notificationPermissionGroupButton;
    this.notificationPermissionGroupTitle = notificationPermissionGroupTitle;
    this.permissionsLayout = permissionsLayout;
    this.progressBar = progressBar;
    this.progressCancel = progressCancel;
    this.progressLayout = progressLayout;
    this.progressSubTitle = progressSubTitle;
    this.progressTitle = progressTitle;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated tree is added to root;
   * with false, root only supplies layout parameters, and a null root gives none.
   */
  @NonNull
  public static DialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end here; they differ only in parent, attach flag and component. The
   * type argument fixes the binding type returned for R.layout.fragment_dialog.
   */
  @Deprecated
  @NonNull
  public static DialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentBinding>inflateInternal(inflater, R.layout.fragment_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and has no parent layout parameters
   * until the caller adds it somewhere.
   */
  @NonNull
  public static DialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentBinding>inflateInternal(inflater, R.layout.fragment_dialog, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated instead of inflating a new one; the argument is
   * expected to be the root of fragment_dialog.
   */
  @NonNull
  public static DialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's bind with this layout id and narrows the result to this
    // class.
    return (DialogFragmentBinding)bind(component, view, R.layout.fragment_dialog);
  }
}
