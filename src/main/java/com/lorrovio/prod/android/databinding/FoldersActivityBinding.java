/*
 * Declares the typed handle for the folders screen layout. It exposes fourteen views as final
 * fields and four bindable values: the folder mode and three nullable flags for loading, deleting
 * and showing a dialog. Instances come from inflate or bind for R.layout.activity_folders. The
 * setters are abstract, so the subclass that ViewDataBinding resolves decides how each value
 * reaches the views. Each getter only returns the value last stored.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovio.prod.android.R;
import com.lorrovio.prod.android.activities.FolderMode;

public abstract class FoldersActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityFoldersParent;

  @NonNull
  public final RelativeLayout bottomPanel;

  @NonNull
  public final FrameLayout dialogFrame;

  @NonNull
  public final RelativeLayout foldersCloseButton;

  @NonNull
  public final LinearLayout foldersCreateLayout;

  @NonNull
  public final EditText foldersCreateTextEdit;

  @NonNull
  public final TextView foldersDescription;

  @NonNull
  public final LinearLayout foldersEditLayout;

  @NonNull
  public final EditText foldersEditTextEdit;

  @NonNull
  public final Button foldersSaveChangesButton;

  @NonNull
  public final TextView foldersTitle;

  @NonNull
  public final RelativeLayout foldersUpdateLayout;

  @NonNull
  public final RecyclerView foldersUpdateLayoutRecycler;

  @NonNull
  public final Button newFolderButton;

  /**
   * Null until a mode has been stored; getMode returns it unchanged.
   */
  @Bindable
  protected FolderMode mMode;

  /**
   * Boxed, like the two flags below, so null stays distinct from false when read back through the
   * getter.
   */
  @Bindable
  protected Boolean mIsLoading;

  @Bindable
  protected Boolean mIsDeleting;

  @Bindable
  protected Boolean mIsShowingDialog;

  /**
   * Views arrive already located, in a fixed order that must match these parameters. Swapping two
   * arguments of the same type, such as the two EditTexts or the two Buttons, still compiles but
   * binds the wrong view.
   */
  protected FoldersActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activityFoldersParent, RelativeLayout bottomPanel, FrameLayout dialogFrame,
      RelativeLayout foldersCloseButton, LinearLayout foldersCreateLayout,
      EditText foldersCreateTextEdit, TextView foldersDescription, LinearLayout foldersEditLayout,
      EditText foldersEditTextEdit, Button foldersSaveChangesButton, TextView foldersTitle,
      RelativeLayout foldersUpdateLayout, RecyclerView foldersUpdateLayoutRecycler,
      Button newFolderButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityFoldersParent = activityFoldersParent;
    this.bottomPanel = bottomPanel;
    this.dialogFrame = dialogFrame;
    this.foldersCloseButton = foldersCloseButton;
    this.foldersCreateLayout = foldersCreateLayout;
    this.foldersCreateTextEdit = foldersCreateTextEdit;
    this.foldersDescription = foldersDescription;
    this.foldersEditLayout = foldersEditLayout;
    this.foldersEditTextEdit = foldersEditTextEdit;
    this.foldersSaveChangesButton = foldersSaveChangesButton;
    this.foldersTitle = foldersTitle;
    this.foldersUpdateLayout = foldersUpdateLayout;
    this.foldersUpdateLayoutRecycler = foldersUpdateLayoutRecycler;
    this.newFolderButton = newFolderButton;
  }

  /**
   * Implemented by the concrete binding; getMode below reads mMode directly, so it returns null
   * until a value has been stored there.
   */
  public abstract void setMode(@Nullable FolderMode mode);

  @Nullable
  public FolderMode getMode() {
    return mMode;
  }

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setIsDeleting(@Nullable Boolean isDeleting);

  @Nullable
  public Boolean getIsDeleting() {
    return mIsDeleting;
  }

  public abstract void setIsShowingDialog(@Nullable Boolean isShowingDialog);

  @Nullable
  public Boolean getIsShowingDialog() {
    return mIsShowingDialog;
  }

  /**
   * Uses the default component; attachToRoot decides whether the inflated screen is added to root.
   */
  @NonNull
  public static FoldersActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FoldersActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both root-taking paths end here; component is passed through to the binding that
    // inflateInternal creates for activity_folders.
    return ViewDataBinding.<FoldersActivityBinding>inflateInternal(inflater, R.layout.activity_folders, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, for callers that place the root view themselves.
   */
  @NonNull
  public static FoldersActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FoldersActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the caller must attach the returned root view.
    return ViewDataBinding.<FoldersActivityBinding>inflateInternal(inflater, R.layout.activity_folders, null, false, component);
  }

  /**
   * Wraps a view that already holds the activity_folders layout, using the default component.
   */
  public static FoldersActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoldersActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding resolved for activity_folders is a FoldersActivityBinding
    // subclass.
    return (FoldersActivityBinding)bind(component, view, R.layout.activity_folders);
  }
}
