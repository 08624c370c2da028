/*
 * Gives typed access to the five views of the item_template layout and one bindable Template
 * input, whose setter is left to a subclass. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_template, and both bind overloads cast the
 * binding the library returns for an existing view. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The getter hands back the stored Template reference as it
 * was set.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.labs.api.Template;
import com.lorrovio.prod.android.R;
import com.lorrovio.prod.android.views.CircleImageView;

public abstract class TemplateItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout itemTemplateBody;

  @NonNull
  public final CircleImageView itemTemplateCheckbox;

  @NonNull
  public final TextView itemTemplateDescription;

  @NonNull
  public final TextView itemTemplateName;

  @NonNull
  public final ImageView itemTemplateThumbnail;

  /**
   * Last Template passed to setTemplate; the constructor never assigns it, so it starts as null.
   */
  @Bindable
  protected Template mTemplate;

  protected TemplateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout itemTemplateBody, CircleImageView itemTemplateCheckbox,
      TextView itemTemplateDescription, TextView itemTemplateName,
      ImageView itemTemplateThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTemplateBody = itemTemplateBody;
    this.itemTemplateCheckbox = itemTemplateCheckbox;
    this.itemTemplateDescription = itemTemplateDescription;
    this.itemTemplateName = itemTemplateName;
    this.itemTemplateThumbnail = itemTemplateThumbnail;
  }

  /**
   * Abstract here, so a subclass decides how and when the Template's data reaches the views.
   */
  public abstract void setTemplate(@Nullable Template Template);

  @Nullable
  public Template getTemplate() {
    return mTemplate;
  }

  @NonNull
  public static TemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<TemplateItemBinding>inflateInternal(inflater, R.layout.item_template, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is neither attached nor given a container's layout
    // parameters.
    return ViewDataBinding.<TemplateItemBinding>inflateInternal(inflater, R.layout.item_template, null, false, component);
  }

  @NonNull
  public static TemplateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library finds the binding by the item_template layout id given here, and the result is
    // cast to this type.
    return (TemplateItemBinding)bind(component, view, R.layout.item_template);
  }
}
