/*
 * Exposes the seven named views of the custom_uploader_service layout plus one bindable Boolean,
 * isVisible, with static factories that inflate that layout or bind an existing view to it.
 * Overloads without a component fetch DataBindingUtil's default component and forward to the
 * deprecated overloads, which pass R.layout.custom_uploader_service to ViewDataBinding. The setter
 * for isVisible is abstract, so storing the value and any rebind it may trigger belong to the
 * subclass, while the getter here just reads mIsVisible.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

public abstract class UploaderServiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout uploadingActionButtonLayout;

  @NonNull
  public final ProgressBar uploadingProgressBar;

  @NonNull
  public final ImageView uploadingProgressButton;

  @NonNull
  public final RelativeLayout uploadingProgressLayout;

  @NonNull
  public final TextView uploadingProgressTitle;

  /**
   * A nullable Boolean that stays null until setIsVisible runs, so callers unboxing getIsVisible
   * must handle null.
   */
  @Bindable
  protected Boolean mIsVisible;

  /**
   * Views come in already resolved and are kept as passed; three are ImageViews in a row, so
   * swapped arguments would still compile and must be matched by name.
   */
  protected UploaderServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeBtn, ImageView logo, RelativeLayout uploadingActionButtonLayout,
      ProgressBar uploadingProgressBar, ImageView uploadingProgressButton,
      RelativeLayout uploadingProgressLayout, TextView uploadingProgressTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.logo = logo;
    this.uploadingActionButtonLayout = uploadingActionButtonLayout;
    this.uploadingProgressBar = uploadingProgressBar;
    this.uploadingProgressButton = uploadingProgressButton;
    this.uploadingProgressLayout = uploadingProgressLayout;
    this.uploadingProgressTitle = uploadingProgressTitle;
  }

  /**
   * Also reached through setVariable when the isVisible binding id is supplied.
   */
  public abstract void setIsVisible(@Nullable Boolean isVisible);

  @Nullable
  public Boolean getIsVisible() {
    return mIsVisible;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; with true, the inflated view is
   * added to root as well.
   */
  @NonNull
  public static UploaderServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static UploaderServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UploaderServiceBinding>inflateInternal(inflater, R.layout.custom_uploader_service, root, attachToRoot, component);
  }

  @NonNull
  public static UploaderServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout parameters are applied until the view is
    // attached somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static UploaderServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false match the four-argument form called with (inflater, null, false,
    // component).
    return ViewDataBinding.<UploaderServiceBinding>inflateInternal(inflater, R.layout.custom_uploader_service, null, false, component);
  }

  /**
   * For a view already inflated from custom_uploader_service; the view given must be that layout's
   * root.
   */
  public static UploaderServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static UploaderServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected ViewDataBinding bind returns the base type, so the cast narrows it to this
    // class.
    return (UploaderServiceBinding)bind(component, view, R.layout.custom_uploader_service);
  }
}
