/*
 * Declares the typed handle for the common_layout_livefire layout: three final view fields, two
 * nullable Boolean variables and static factories. The inflate overloads build the layout through
 * ViewDataBinding.inflateInternal. bind attaches to an already inflated view through the data
 * binding mappers, which check the root tag and create LivefireFragmentBindingImpl. The setters
 * are left to that subclass.
 */
package com.lorrovio.labs.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.labs.common.R;
import com.lorrovio.labs.common.views.CustomSwipeRefresh;
import com.lorrovio.labs.common.views.EditableWebView;

public abstract class LivefireFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final CustomSwipeRefresh swipeRefresh;

  @NonNull
  public final EditableWebView webView;

  /**
   * This stays null until setIsLoading runs, and the getter returns the raw Boolean, so a caller
   * can see null rather than false.
   */
  @Bindable
  protected Boolean mIsLoading;

  @Bindable
  protected Boolean mIsVisible;

  /**
   * The view fields take whatever the subclass passes in and are final, so they stay the same
   * objects for the binding's lifetime.
   */
  protected LivefireFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout content, CustomSwipeRefresh swipeRefresh, EditableWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.swipeRefresh = swipeRefresh;
    this.webView = webView;
  }

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setIsVisible(@Nullable Boolean isVisible);

  @Nullable
  public Boolean getIsVisible() {
    return mIsVisible;
  }

  @NonNull
  public static LivefireFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default component from DataBindingUtil, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivefireFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LivefireFragmentBinding>inflateInternal(inflater, R.layout.common_layout_livefire, root, attachToRoot, component);
  }

  @NonNull
  public static LivefireFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivefireFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<LivefireFragmentBinding>inflateInternal(inflater, R.layout.common_layout_livefire, null, false, component);
  }

  public static LivefireFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivefireFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose tag matches common_layout_livefire; any other tag makes
    // the mapper throw first.
    return (LivefireFragmentBinding)bind(component, view, R.layout.common_layout_livefire);
  }
}
