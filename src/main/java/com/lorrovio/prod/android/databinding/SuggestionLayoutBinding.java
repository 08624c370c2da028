/*
 * Holds typed references to the views of the include_suggestions layout and one bindable nullable
 * Boolean, isVisible, whose setter a subclass must supply. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.include_suggestions, and both bind overloads cast
 * the binding the library returns for an existing view. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(). The getter only returns the stored field, so it
 * reports the last value given to the setter, not the view's current visibility.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;
import com.lorrovio.prod.android.views.CustomNestedScrollview;
import com.lorrovio.prod.android.views.SuggestionLayout;

public abstract class SuggestionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loadingLayoutProgress;

  @NonNull
  public final TextView loadingLayoutTitle;

  @NonNull
  public final SuggestionLayout suggestionsLayout;

  @NonNull
  public final LinearLayout suggestionsLayoutList;

  @NonNull
  public final RelativeLayout suggestionsLayoutLoadingLayout;

  @NonNull
  public final CustomNestedScrollview suggestionsLayoutScrollview;

  /**
   * Last value passed to setIsVisible; the constructor never assigns it, so it starts as null.
   */
  @Bindable
  protected Boolean mIsVisible;

  protected SuggestionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loadingLayoutProgress, TextView loadingLayoutTitle,
      SuggestionLayout suggestionsLayout, LinearLayout suggestionsLayoutList,
      RelativeLayout suggestionsLayoutLoadingLayout,
      CustomNestedScrollview suggestionsLayoutScrollview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayoutProgress = loadingLayoutProgress;
    this.loadingLayoutTitle = loadingLayoutTitle;
    this.suggestionsLayout = suggestionsLayout;
    this.suggestionsLayoutList = suggestionsLayoutList;
    this.suggestionsLayoutLoadingLayout = suggestionsLayoutLoadingLayout;
    this.suggestionsLayoutScrollview = suggestionsLayoutScrollview;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind, so the view
   * changes on the next binding pass rather than inside this call.
   */
  public abstract void setIsVisible(@Nullable Boolean IsVisible);

  @Nullable
  public Boolean getIsVisible() {
    return mIsVisible;
  }

  @NonNull
  public static SuggestionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SuggestionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<SuggestionLayoutBinding>inflateInternal(inflater, R.layout.include_suggestions, root, attachToRoot, component);
  }

  @NonNull
  public static SuggestionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SuggestionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container and is
    // not attached anywhere.
    return ViewDataBinding.<SuggestionLayoutBinding>inflateInternal(inflater, R.layout.include_suggestions, null, false, component);
  }

  @NonNull
  public static SuggestionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SuggestionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library finds the binding by the include_suggestions layout id given here, and the
    // result is cast to this type.
    return (SuggestionLayoutBinding)bind(component, view, R.layout.include_suggestions);
  }
}
