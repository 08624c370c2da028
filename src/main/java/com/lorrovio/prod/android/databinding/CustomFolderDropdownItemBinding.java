/*
 * Binds the custom_folder_dropdown_item layout, a RelativeLayout root with one required TextView
 * below it. bind takes the root itself as the item view, looks up only the title by id, and throws
 * a NullPointerException naming that id if the title is absent.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovio.prod.android.R;

public final class CustomFolderDropdownItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as getRoot(): filled by casting rootView, not by an id lookup, so it can never
   * be reported missing.
   */
  @NonNull
  public final RelativeLayout customFolderDropdownItem;

  @NonNull
  public final TextView customFolderDropdownItemTitle;

  private CustomFolderDropdownItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout customFolderDropdownItem,
      @NonNull TextView customFolderDropdownItemTitle) {
    this.rootView = rootView;
    this.customFolderDropdownItem = customFolderDropdownItem;
    this.customFolderDropdownItemTitle = customFolderDropdownItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFolderDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFolderDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root LayoutParams from parent without attaching it;
    // addView then attaches it only on request.
    View root = inflater.inflate(R.layout.custom_folder_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFolderDropdownItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The root is taken by cast because findChildViewById searches only below rootView and would
      // not return the root itself. The cast throws ClassCastException for a root that is not a
      // RelativeLayout, before the title lookup runs.
      RelativeLayout customFolderDropdownItem = (RelativeLayout) rootView;

      id = R.id.customFolderDropdownItemTitle;
      // This is the only lookup that can fail, so any exception from the missing-id path always
      // names the title's id.
      TextView customFolderDropdownItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (customFolderDropdownItemTitle == null) {
        break missingId;
      }

      return new CustomFolderDropdownItemBinding((RelativeLayout) rootView,
          customFolderDropdownItem, customFolderDropdownItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
