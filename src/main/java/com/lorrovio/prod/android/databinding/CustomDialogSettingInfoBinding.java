/*
 * Binds the custom_dialog_setting_info layout to typed fields for six views below its
 * RelativeLayout root. Either inflate overload builds the tree and delegates to bind. bind can
 * also be called on its own for a tree inflated elsewhere; it checks each id in a fixed order and
 * throws on the first one that is absent. Each binding holds only view references, so a new
 * instance is simply made each time a tree is bound.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovio.prod.android.R;

public final class CustomDialogSettingInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeX;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout underlay;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private CustomDialogSettingInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeX, @NonNull TextView description, @NonNull Button doneButton,
      @NonNull TextView subTitle, @NonNull TextView title, @NonNull RelativeLayout underlay) {
    this.rootView = rootView;
    this.closeX = closeX;
    this.description = description;
    this.doneButton = doneButton;
    this.subTitle = subTitle;
    this.title = title;
    this.underlay = underlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogSettingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogSettingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog_setting_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflating or attaching, so it works on any tree whose root is a RelativeLayout and
   * that contains the six ids below it.
   */
  @NonNull
  public static CustomDialogSettingInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.closeX;
      ImageView closeX = ViewBindings.findChildViewById(rootView, id);
      if (closeX == null) {
        break missingId;
      }

      // Trace: if closeX is present but description is missing, id now holds R.id.description when
      // the break runs, so the exception names description and the later ids are never checked.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.underlay;
      RelativeLayout underlay = ViewBindings.findChildViewById(rootView, id);
      if (underlay == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed, so a wrong root type surfaces as
      // ClassCastException only when every child is present.
      return new CustomDialogSettingInfoBinding((RelativeLayout) rootView, closeX, description,
          doneButton, subTitle, title, underlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
