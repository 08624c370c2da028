/*
 * Base binding for one rationale page item: it exposes the description, image and title views and
 * a bindable currentPage value that a subclass sets. The static inflate overloads create the page
 * layout and its binding, and bind attaches a binding to an existing page view.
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

public abstract class ScreenRecorderRationalePageViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  /**
   * Nullable. The subclass setter writes it and getCurrentPage returns it as is, without unboxing.
   */
  @Bindable
  protected Integer mCurrentPage;

  protected ScreenRecorderRationalePageViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, ImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.image = image;
    this.title = title;
  }

  public abstract void setCurrentPage(@Nullable Integer currentPage);

  @Nullable
  public Integer getCurrentPage() {
    return mCurrentPage;
  }

  @NonNull
  public static ScreenRecorderRationalePageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component. The new view is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScreenRecorderRationalePageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths use the same item layout resource and return the binding made for it.
    return ViewDataBinding.<ScreenRecorderRationalePageViewBinding>inflateInternal(inflater, R.layout.item_screen_recorder_rationale_page_view, root, attachToRoot, component);
  }

  @NonNull
  public static ScreenRecorderRationalePageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScreenRecorderRationalePageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller adds the root view itself.
    return ViewDataBinding.<ScreenRecorderRationalePageViewBinding>inflateInternal(inflater, R.layout.item_screen_recorder_rationale_page_view, null, false, component);
  }

  @NonNull
  public static ScreenRecorderRationalePageViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScreenRecorderRationalePageViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view using the item layout's id, so the matching binding type is used and
    // cast to this class.
    return (ScreenRecorderRationalePageViewBinding)bind(component, view, R.layout.item_screen_recorder_rationale_page_view);
  }
}
