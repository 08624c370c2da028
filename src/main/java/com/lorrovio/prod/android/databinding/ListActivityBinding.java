/*
 * Defines the typed handle for the activity_list layout. It has ten non-null view references that
 * the constructor sets once, four nullable bindable values (a loading flag, the current page text,
 * and has-previous and has-next flags), and static factories that inflate that layout or wrap an
 * existing instance of it. Getters read the protected fields directly. Setters are abstract so the
 * concrete subclass can store the value and schedule the view update together. Overloads without a
 * component argument forward DataBindingUtil's default component to the deprecated overloads that
 * take one.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

public abstract class ListActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView listTitle;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView page;

  @NonNull
  public final Button previousButton;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * In the shown code these fields are written only by the subclass setters, so reading them
   * through the getters never triggers a view update.
   */
  @Bindable
  protected Boolean mIsLoading;

  @Bindable
  protected String mCurrentPage;

  @Bindable
  protected Boolean mHasPrevious;

  @Bindable
  protected Boolean mHasNext;

  /**
   * Receives views the subclass has already located. _localFieldCount is the number of observable
   * fields the binding watches and is passed straight to ViewDataBinding.
   */
  protected ListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomBar, ImageView closeButton, LinearLayout content, TextView listTitle,
      Button nextButton, TextView page, Button previousButton, ScrollView scroll, TextView title,
      RelativeLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.closeButton = closeButton;
    this.content = content;
    this.listTitle = listTitle;
    this.nextButton = nextButton;
    this.page = page;
    this.previousButton = previousButton;
    this.scroll = scroll;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * The implementation stores the value in mIsLoading and requests a rebind. Null is accepted, and
   * the view update treats it as false.
   */
  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setCurrentPage(@Nullable String currentPage);

  @Nullable
  public String getCurrentPage() {
    return mCurrentPage;
  }

  public abstract void setHasPrevious(@Nullable Boolean hasPrevious);

  @Nullable
  public Boolean getHasPrevious() {
    return mHasPrevious;
  }

  public abstract void setHasNext(@Nullable Boolean hasNext);

  @Nullable
  public Boolean getHasNext() {
    return mHasNext;
  }

  /**
   * Inflates activity_list, using root only for layout parameters when attachToRoot is false. In
   * that case the caller adds the returned binding's root view itself.
   */
  @NonNull
  public static ListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListActivityBinding>inflateInternal(inflater, R.layout.activity_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root's layout parameters take effect only once it is added
   * to a container.
   */
  @NonNull
  public static ListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListActivityBinding>inflateInternal(inflater, R.layout.activity_list, null, false, component);
  }

  /**
   * Wraps an already inflated activity_list hierarchy instead of inflating a new one.
   */
  @NonNull
  public static ListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListActivityBinding)bind(component, view, R.layout.activity_list);
  }
}
