/*
 * Declares the base binding for one contact row: seven views as final fields, seven bindable
 * values describing the row, and static factories that inflate or bind the row layout. A subclass
 * supplies every setter, and each getter returns whatever was last stored, which may be null. The
 * subclass, not this class, decides which setters actually refresh views.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

public abstract class ContactManagerContactBinding extends ViewDataBinding {
  @NonNull
  public final View breaker;

  @NonNull
  public final ImageView caret;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RelativeLayout parent;

  /**
   * The subclass setter only stores this value, with no rebind, so changing it alone leaves the
   * row as it is.
   */
  @Bindable
  protected Boolean mIsSelected;

  /**
   * Drives the caret in the subclass: true shows it, and false or null hides it.
   */
  @Bindable
  protected Boolean mIsList;

  @Bindable
  protected String mName;

  @Bindable
  protected String mEmail;

  /**
   * Like mIsSelected, this value and the two extra flags below are only stored by the subclass.
   */
  @Bindable
  protected Boolean mShowingExtras;

  @Bindable
  protected Boolean mHasPreviousExtra;

  @Bindable
  protected Boolean mHasNextExtra;

  /**
   * Assigns the references the subclass takes out of its binding slots, in this parameter order.
   */
  protected ContactManagerContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View breaker, ImageView caret, LinearLayout content, TextView emailText, ImageView iconImage,
      TextView nameText, RelativeLayout parent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.breaker = breaker;
    this.caret = caret;
    this.content = content;
    this.emailText = emailText;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.parent = parent;
  }

  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  public abstract void setIsList(@Nullable Boolean isList);

  @Nullable
  public Boolean getIsList() {
    return mIsList;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setEmail(@Nullable String email);

  @Nullable
  public String getEmail() {
    return mEmail;
  }

  public abstract void setShowingExtras(@Nullable Boolean showingExtras);

  @Nullable
  public Boolean getShowingExtras() {
    return mShowingExtras;
  }

  public abstract void setHasPreviousExtra(@Nullable Boolean hasPreviousExtra);

  @Nullable
  public Boolean getHasPreviousExtra() {
    return mHasPreviousExtra;
  }

  public abstract void setHasNextExtra(@Nullable Boolean hasNextExtra);

  @Nullable
  public Boolean getHasNextExtra() {
    return mHasNextExtra;
  }

  /**
   * Passes the default component to the overload that inflates the row layout under root.
   */
  @NonNull
  public static ContactManagerContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContactManagerContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContactManagerContactBinding>inflateInternal(inflater, R.layout.item_contact_manager_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ContactManagerContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent the row is not attached and stays detached until a container adds it.
   */
  @Deprecated
  @NonNull
  public static ContactManagerContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContactManagerContactBinding>inflateInternal(inflater, R.layout.item_contact_manager_contact, null, false, component);
  }

  @NonNull
  public static ContactManagerContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base binding result, so the view must come from the row layout.
   */
  @Deprecated
  @NonNull
  public static ContactManagerContactBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContactManagerContactBinding)bind(component, view, R.layout.item_contact_manager_contact);
  }
}
