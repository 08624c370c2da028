/*
 * Exposes the eight named views of the include_upload_status_sheet layout as final fields, with
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Each inflate or bind overload without a component argument fetches DataBindingUtil's default
 * component and forwards to its deprecated sibling, which hands
 * R.layout.include_upload_status_sheet to ViewDataBinding. A subclass supplies every view
 * reference through the protected constructor, so the fields are fixed once construction ends.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

@SuppressWarnings("unused")
public abstract class UploadStatusSheetBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout uploadingActionButtonLayout;

  @NonNull
  public final ImageView uploadingCompleteIcon;

  @NonNull
  public final RelativeLayout uploadingCompleteLayout;

  @NonNull
  public final TextView uploadingCompleteTitle;

  @NonNull
  public final ProgressBar uploadingProgressBar;

  @NonNull
  public final ImageView uploadingProgressButton;

  @NonNull
  public final RelativeLayout uploadingProgressLayout;

  @NonNull
  public final TextView uploadingProgressTitle;

  /**
   * The views arrive already located in the inflated hierarchy and are stored as given with no
   * null checks, so a subclass must supply every one; _localFieldCount tells ViewDataBinding how
   * many observable fields it has to track.
   */
  protected UploadStatusSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout uploadingActionButtonLayout, ImageView uploadingCompleteIcon,
      RelativeLayout uploadingCompleteLayout, TextView uploadingCompleteTitle,
      ProgressBar uploadingProgressBar, ImageView uploadingProgressButton,
      RelativeLayout uploadingProgressLayout, TextView uploadingProgressTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.uploadingActionButtonLayout = uploadingActionButtonLayout;
    this.uploadingCompleteIcon = uploadingCompleteIcon;
    this.uploadingCompleteLayout = uploadingCompleteLayout;
    this.uploadingCompleteTitle = uploadingCompleteTitle;
    this.uploadingProgressBar = uploadingProgressBar;
    this.uploadingProgressButton = uploadingProgressButton;
    this.uploadingProgressLayout = uploadingProgressLayout;
    this.uploadingProgressTitle = uploadingProgressTitle;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the new view; with true, the
   * inflated view is also added to root.
   */
  @NonNull
  public static UploadStatusSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static UploadStatusSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UploadStatusSheetBinding>inflateInternal(inflater, R.layout.include_upload_status_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static UploadStatusSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container until
    // it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static UploadStatusSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here has the same effect as calling the four-argument form with
    // (inflater, null, false, component).
    return ViewDataBinding.<UploadStatusSheetBinding>inflateInternal(inflater, R.layout.include_upload_status_sheet, null, false, component);
  }

  /**
   * For a view inflated elsewhere, such as by a plain LayoutInflater; the view passed must be the
   * root of include_upload_status_sheet.
   */
  public static UploadStatusSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static UploadStatusSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's protected bind returns the general ViewDataBinding type, so the cast
    // narrows it to this class.
    return (UploadStatusSheetBinding)bind(component, view, R.layout.include_upload_status_sheet);
  }
}
