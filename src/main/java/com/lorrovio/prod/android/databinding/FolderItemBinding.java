/*
 * Declares the typed handle for the folder row layout. It exposes six row views as final fields
 * and holds two bindable values: the folder shown and whether the row is in listing mode. Callers
 * get an instance from inflate or bind, which resolve the concrete binding for
 * R.layout.item_folder through ViewDataBinding. The setters are abstract, so the subclass decides
 * how a new value reaches the views, while each getter only returns the last stored value.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.labs.api.classes.Folder;
import com.lorrovio.prod.android.R;

public abstract class FolderItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemFolderCheckbox;

  @NonNull
  public final RelativeLayout itemFolderContent;

  @NonNull
  public final RelativeLayout itemFolderDeleteButton;

  @NonNull
  public final RelativeLayout itemFolderEditButton;

  @NonNull
  public final TextView itemFolderTitle;

  @NonNull
  public final LinearLayout optionsLayout;

  /**
   * Null until setFolder stores a folder; getFolder returns it unchanged.
   */
  @Bindable
  protected Folder mFolder;

  /**
   * Boxed, so it can be null; the concrete binding treats a null here as false when it sets
   * visibility.
   */
  @Bindable
  protected Boolean mIsListing;

  /**
   * Receives views the subclass has already located; each is stored once in a final field, so a
   * binding keeps pointing at the same views for its whole life.
   */
  protected FolderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemFolderCheckbox, RelativeLayout itemFolderContent,
      RelativeLayout itemFolderDeleteButton, RelativeLayout itemFolderEditButton,
      TextView itemFolderTitle, LinearLayout optionsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemFolderCheckbox = itemFolderCheckbox;
    this.itemFolderContent = itemFolderContent;
    this.itemFolderDeleteButton = itemFolderDeleteButton;
    this.itemFolderEditButton = itemFolderEditButton;
    this.itemFolderTitle = itemFolderTitle;
    this.optionsLayout = optionsLayout;
  }

  public abstract void setFolder(@Nullable Folder folder);

  @Nullable
  public Folder getFolder() {
    return mFolder;
  }

  public abstract void setIsListing(@Nullable Boolean isListing);

  @Nullable
  public Boolean getIsListing() {
    return mIsListing;
  }

  /**
   * Uses the default component; with attachToRoot false, root is passed on but the row is not
   * added to it.
   */
  @NonNull
  public static FolderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shared by both root-taking paths; component is handed through to the binding that
   * inflateInternal creates.
   */
  @NonNull
  @Deprecated
  public static FolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FolderItemBinding>inflateInternal(inflater, R.layout.item_folder, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static FolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FolderItemBinding>inflateInternal(inflater, R.layout.item_folder, null, false, component);
  }

  /**
   * Wraps a view that already holds the item_folder layout, such as a recycled row, using the
   * default component.
   */
  public static FolderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FolderItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FolderItemBinding)bind(component, view, R.layout.item_folder);
  }
}
