/*
 * Abstract data binding for the include_quick_send_sending_splash layout, holding an ImageView, a
 * TextView and one bindable Boolean, mIsVisible. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with this layout's ID. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). setIsVisible is abstract, so
 * storing the value and updating views belongs to a concrete subclass, while getIsVisible only
 * reads the field.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

public abstract class IncludeQuickSendSendingSplashBinding extends ViewDataBinding {
  @NonNull
  public final ImageView quickSendSendingSplashIcon;

  @NonNull
  public final TextView quickSendSendingSplashTitle;

  @Bindable
  protected Boolean mIsVisible;

  protected IncludeQuickSendSendingSplashBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView quickSendSendingSplashIcon,
      TextView quickSendSendingSplashTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quickSendSendingSplashIcon = quickSendSendingSplashIcon;
    this.quickSendSendingSplashTitle = quickSendSendingSplashTitle;
  }

  public abstract void setIsVisible(@Nullable Boolean isVisible);

  @Nullable
  public Boolean getIsVisible() {
    return mIsVisible;
  }

  @NonNull
  public static IncludeQuickSendSendingSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static IncludeQuickSendSendingSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding. root and attachToRoot have the
    // same meaning as in LayoutInflater.inflate.
    return ViewDataBinding.<IncludeQuickSendSendingSplashBinding>inflateInternal(inflater, R.layout.include_quick_send_sending_splash, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeQuickSendSendingSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static IncludeQuickSendSendingSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root gets no layout parameters from a container.
    return ViewDataBinding.<IncludeQuickSendSendingSplashBinding>inflateInternal(inflater, R.layout.include_quick_send_sending_splash, null, false, component);
  }

  @NonNull
  public static IncludeQuickSendSendingSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static IncludeQuickSendSendingSplashBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Hands the view and this layout's ID to ViewDataBinding.bind, which creates the binding for
    // that layout, and narrows the result to this type.
    return (IncludeQuickSendSendingSplashBinding)bind(component, view, R.layout.include_quick_send_sending_splash);
  }
}
