/*
 * Declares the typed handle for the fragment_local layout: five EditText fields and a save button,
 * set once by the constructor. Static factories inflate that layout or wrap an existing instance
 * of it. No bindable values exist, so reading the fields and attaching listeners is left to the
 * caller. Overloads without a component argument forward DataBindingUtil's default component.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

public abstract class LocalFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText apiUrlEdit;

  @NonNull
  public final EditText baseUrlEdit;

  @NonNull
  public final EditText loginUrlEdit;

  @NonNull
  public final EditText moduleUrlEdit;

  @NonNull
  public final EditText outlookUrlEdit;

  @NonNull
  public final Button saveChangesButton;

  /**
   * The subclass passes its located views in this parameter order. Five of them share the EditText
   * type, so a swapped argument would still compile but bind the wrong field.
   */
  protected LocalFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText apiUrlEdit, EditText baseUrlEdit, EditText loginUrlEdit, EditText moduleUrlEdit,
      EditText outlookUrlEdit, Button saveChangesButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apiUrlEdit = apiUrlEdit;
    this.baseUrlEdit = baseUrlEdit;
    this.loginUrlEdit = loginUrlEdit;
    this.moduleUrlEdit = moduleUrlEdit;
    this.outlookUrlEdit = outlookUrlEdit;
    this.saveChangesButton = saveChangesButton;
  }

  /**
   * Inflates fragment_local with root supplying layout parameters. When attachToRoot is false, the
   * caller attaches the returned root itself.
   */
  @NonNull
  public static LocalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LocalFragmentBinding>inflateInternal(inflater, R.layout.fragment_local, root, attachToRoot, component);
  }

  /**
   * Creates the layout detached, with no parent.
   */
  @NonNull
  public static LocalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LocalFragmentBinding>inflateInternal(inflater, R.layout.fragment_local, null, false, component);
  }

  /**
   * Wraps an already inflated fragment_local hierarchy using the default component.
   */
  @NonNull
  public static LocalFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (LocalFragmentBinding)bind(component, view, R.layout.fragment_local);
  }
}
