/*
 * Exposes the badge container and its title for the CTA badge layout, plus one bindable Boolean
 * whose setter IncludeCTABadgeBindingImpl implements. The inflate and bind overloads all pass
 * R.layout.include_cta_badge to ViewDataBinding, using the default binding component when none is
 * given, and cast the result to this type.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

public abstract class IncludeCTABadgeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout shareCTABadge;

  @NonNull
  public final TextView shareCTABadgeTitle;

  /**
   * Stays null until setIsVisible is called, and getIsVisible returns it unchanged, null included.
   */
  @Bindable
  protected Boolean mIsVisible;

  /**
   * The two views are stored as given. _localFieldCount goes to the base class, which sizes its
   * field-observer storage from it.
   */
  protected IncludeCTABadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout shareCTABadge, TextView shareCTABadgeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareCTABadge = shareCTABadge;
    this.shareCTABadgeTitle = shareCTABadgeTitle;
  }

  /**
   * The implementation stores the value and schedules a rebind that shows or hides shareCTABadge.
   */
  public abstract void setIsVisible(@Nullable Boolean isVisible);

  @Nullable
  public Boolean getIsVisible() {
    return mIsVisible;
  }

  @NonNull
  public static IncludeCTABadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static IncludeCTABadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the badge layout and creates its binding, which this method casts
    // to this type.
    return (IncludeCTABadgeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.include_cta_badge, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeCTABadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static IncludeCTABadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (IncludeCTABadgeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.include_cta_badge, null, false, component);
  }

  public static IncludeCTABadgeBinding bind(@NonNull View view) {
    // The view must have been inflated from R.layout.include_cta_badge.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static IncludeCTABadgeBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with the badge layout's ID.
    return (IncludeCTABadgeBinding)bind(component, view, R.layout.include_cta_badge);
  }
}
