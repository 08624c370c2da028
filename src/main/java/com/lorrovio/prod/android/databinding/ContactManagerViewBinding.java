/*
 * Declares the base binding for a page of the contact manager: a progress bar and a recycler view
 * as final fields, one bindable page number, and static factories that inflate or bind the page
 * layout. The page number setter is left to a subclass, and the getter returns the last stored
 * value or null.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovio.prod.android.R;

public abstract class ContactManagerViewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected Integer mPageNumber;

  protected ContactManagerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progress, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.recyclerView = recyclerView;
  }

  public abstract void setPageNumber(@Nullable Integer pageNumber);

  @Nullable
  public Integer getPageNumber() {
    return mPageNumber;
  }

  /**
   * Goes through the default component to the overload that inflates the page layout under root,
   * attaching it only when attachToRoot is true.
   */
  @NonNull
  public static ContactManagerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContactManagerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContactManagerViewBinding>inflateInternal(inflater, R.layout.item_contact_manager_view, root, attachToRoot, component);
  }

  @NonNull
  public static ContactManagerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the returned root view
   * itself.
   */
  @Deprecated
  @NonNull
  public static ContactManagerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContactManagerViewBinding>inflateInternal(inflater, R.layout.item_contact_manager_view, null, false, component);
  }

  @NonNull
  public static ContactManagerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result, so the view must come from the page layout.
   */
  @Deprecated
  @NonNull
  public static ContactManagerViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContactManagerViewBinding)bind(component, view, R.layout.item_contact_manager_view);
  }
}
