/*
 * Binds the custom_folder_dropdown layout, whose root element is the app's own
 * CustomFolderDropDown view rather than a platform layout, to typed fields for eight views below
 * that root. inflate builds the tree and calls bind. bind resolves ids in a fixed order, and the
 * first missing one ends the search with a NullPointerException naming it. Only a complete set of
 * views reaches the constructor. Because getRoot is declared to return CustomFolderDropDown,
 * callers get the custom view type without casting it themselves.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovio.prod.android.R;
import com.lorrovio.prod.android.views.CustomFolderDropDown;

public final class CustomFolderDropdownBinding implements ViewBinding {
  /**
   * Must be a CustomFolderDropDown: bind casts rootView to this type, so a layout whose root is
   * any other view class throws ClassCastException there.
   */
  @NonNull
  private final CustomFolderDropDown rootView;

  @NonNull
  public final TextView customDropDownAddEditFolders;

  @NonNull
  public final LinearLayout customFolderDropdownAddEditButton;

  @NonNull
  public final ImageView customFolderDropdownCaret;

  @NonNull
  public final TextView customFolderDropdownCurrentTitle;

  @NonNull
  public final LinearLayout customFolderDropdownListLayout;

  @NonNull
  public final RelativeLayout customFolderDropdownMainLayout;

  @NonNull
  public final ScrollView customFolderDropdownScrollView;

  @NonNull
  public final RelativeLayout customFolderDropdownSubContent;

  private CustomFolderDropdownBinding(@NonNull CustomFolderDropDown rootView,
      @NonNull TextView customDropDownAddEditFolders,
      @NonNull LinearLayout customFolderDropdownAddEditButton,
      @NonNull ImageView customFolderDropdownCaret,
      @NonNull TextView customFolderDropdownCurrentTitle,
      @NonNull LinearLayout customFolderDropdownListLayout,
      @NonNull RelativeLayout customFolderDropdownMainLayout,
      @NonNull ScrollView customFolderDropdownScrollView,
      @NonNull RelativeLayout customFolderDropdownSubContent) {
    this.rootView = rootView;
    this.customDropDownAddEditFolders = customDropDownAddEditFolders;
    this.customFolderDropdownAddEditButton = customFolderDropdownAddEditButton;
    this.customFolderDropdownCaret = customFolderDropdownCaret;
    this.customFolderDropdownCurrentTitle = customFolderDropdownCurrentTitle;
    this.customFolderDropdownListLayout = customFolderDropdownListLayout;
    this.customFolderDropdownMainLayout = customFolderDropdownMainLayout;
    this.customFolderDropdownScrollView = customFolderDropdownScrollView;
    this.customFolderDropdownSubContent = customFolderDropdownSubContent;
  }

  @Override
  @NonNull
  public CustomFolderDropDown getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFolderDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFolderDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by inflate itself; attaching happens only through the addView
    // below, after LayoutParams have been built against parent when one is given.
    View root = inflater.inflate(R.layout.custom_folder_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFolderDropdownBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Ids are checked in declaration order; with both the caret and the scroll view missing, the
      // error names customFolderDropdownCaret, since the search stops at the first failure.
      id = R.id.customDropDownAddEditFolders;
      TextView customDropDownAddEditFolders = ViewBindings.findChildViewById(rootView, id);
      if (customDropDownAddEditFolders == null) {
        break missingId;
      }

      id = R.id.customFolderDropdownAddEditButton;
      // The declared LinearLayout type is what findChildViewById returns here; if the view under
      // this id is of another class, this line throws ClassCastException before the null check
      // runs.
      LinearLayout customFolderDropdownAddEditButton = ViewBindings.findChildViewById(rootView, id);
      if (customFolderDropdownAddEditButton == null) {
        break missingId;
      }

      id = R.id.customFolderDropdownCaret;
      ImageView customFolderDropdownCaret = ViewBindings.findChildViewById(rootView, id);
      if (customFolderDropdownCaret == null) {
        break missingId;
      }

      id = R.id.customFolderDropdownCurrentTitle;
      TextView customFolderDropdownCurrentTitle = ViewBindings.findChildViewById(rootView, id);
      if (customFolderDropdownCurrentTitle == null) {
        break missingId;
      }

      id = R.id.customFolderDropdownListLayout;
      LinearLayout customFolderDropdownListLayout = ViewBindings.findChildViewById(rootView, id);
      if (customFolderDropdownListLayout == null) {
        break missingId;
      }

      id = R.id.customFolderDropdownMainLayout;
      // A view found here may sit anywhere below rootView, not only as a direct child, because the
      // search walks down each child's subtree.
      RelativeLayout customFolderDropdownMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (customFolderDropdownMainLayout == null) {
        break missingId;
      }

      id = R.id.customFolderDropdownScrollView;
      ScrollView customFolderDropdownScrollView = ViewBindings.findChildViewById(rootView, id);
      if (customFolderDropdownScrollView == null) {
        break missingId;
      }

      id = R.id.customFolderDropdownSubContent;
      RelativeLayout customFolderDropdownSubContent = ViewBindings.findChildViewById(rootView, id);
      if (customFolderDropdownSubContent == null) {
        break missingId;
      }

      // The cast happens only after all eight lookups succeed, so a root of the wrong class is
      // reported only when every child is present.
      return new CustomFolderDropdownBinding((CustomFolderDropDown) rootView,
          customDropDownAddEditFolders, customFolderDropdownAddEditButton,
          customFolderDropdownCaret, customFolderDropdownCurrentTitle,
          customFolderDropdownListLayout, customFolderDropdownMainLayout,
          customFolderDropdownScrollView, customFolderDropdownSubContent);
    }
    // The reported name comes from the last id assigned before the break, which is always the id
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
