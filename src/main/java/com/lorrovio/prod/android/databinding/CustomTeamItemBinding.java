/*
 * Wraps the custom_team_item layout, a RelativeLayout root holding a checkbox image, a title text
 * and an info image. inflate builds the tree, detached unless attachToParent is set, and hands it
 * to bind. bind requires all three children and stores them, so every field of a returned binding
 * is non-null.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovio.prod.android.R;

public final class CustomTeamItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An ImageView, so it has no checked state of its own; any toggle has to be tracked outside this
   * binding and shown through the image.
   */
  @NonNull
  public final ImageView customTeamItemCheckbox;

  @NonNull
  public final TextView customTeamItemTitle;

  @NonNull
  public final ImageView info;

  private CustomTeamItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView customTeamItemCheckbox, @NonNull TextView customTeamItemTitle,
      @NonNull ImageView info) {
    this.rootView = rootView;
    this.customTeamItemCheckbox = customTeamItemCheckbox;
    this.customTeamItemTitle = customTeamItemTitle;
    this.info = info;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTeamItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent and without layout params from one; use the three-argument
    // form when the item goes into a list or other container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTeamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_team_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTeamItemBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value survives the break and identifies the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.customTeamItemCheckbox;
      ImageView customTeamItemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (customTeamItemCheckbox == null) {
        break missingId;
      }

      id = R.id.customTeamItemTitle;
      TextView customTeamItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (customTeamItemTitle == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      return new CustomTeamItemBinding((RelativeLayout) rootView, customTeamItemCheckbox,
          customTeamItemTitle, info);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
