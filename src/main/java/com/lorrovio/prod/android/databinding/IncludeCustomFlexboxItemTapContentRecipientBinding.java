/*
 * Gives typed access to three views of the include_custom_flexbox_item_tap_content_recipient
 * layout: a RelativeLayout and two TextViews under a RelativeLayout root. Every instance comes
 * from bind, called either directly on an existing view or at the end of an inflate overload. bind
 * constructs the object only once all three IDs resolve, so the public fields are non-null for the
 * object's whole life.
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

public final class IncludeCustomFlexboxItemTapContentRecipientBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout customFlexboxItemTapContentRecipientDelete;

  @NonNull
  public final TextView customFlexboxItemTapContentRecipientEmail;

  @NonNull
  public final TextView customFlexboxItemTapContentRecipientName;

  private IncludeCustomFlexboxItemTapContentRecipientBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout customFlexboxItemTapContentRecipientDelete,
      @NonNull TextView customFlexboxItemTapContentRecipientEmail,
      @NonNull TextView customFlexboxItemTapContentRecipientName) {
    this.rootView = rootView;
    this.customFlexboxItemTapContentRecipientDelete = customFlexboxItemTapContentRecipientDelete;
    this.customFlexboxItemTapContentRecipientEmail = customFlexboxItemTapContentRecipientEmail;
    this.customFlexboxItemTapContentRecipientName = customFlexboxItemTapContentRecipientName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCustomFlexboxItemTapContentRecipientBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCustomFlexboxItemTapContentRecipientBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater give the root layout parameters
    // for that container and still return the layout root. The explicit addView attaches it only
    // when asked; a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.include_custom_flexbox_item_tap_content_recipient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCustomFlexboxItemTapContentRecipientBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all failures one exit: each failed lookup breaks out, and only a
    // full pass reaches the return inside it.
    missingId: {
      id = R.id.custom_flexbox_item_tap_content_recipient_delete;
      // findChildViewById returns null when the ID is absent under rootView. The lookups run in
      // this order, so if both the email and name views are missing, the exception names the email
      // ID.
      RelativeLayout customFlexboxItemTapContentRecipientDelete = ViewBindings.findChildViewById(rootView, id);
      if (customFlexboxItemTapContentRecipientDelete == null) {
        break missingId;
      }

      id = R.id.custom_flexbox_item_tap_content_recipient_email;
      TextView customFlexboxItemTapContentRecipientEmail = ViewBindings.findChildViewById(rootView, id);
      if (customFlexboxItemTapContentRecipientEmail == null) {
        break missingId;
      }

      id = R.id.custom_flexbox_item_tap_content_recipient_name;
      TextView customFlexboxItemTapContentRecipientName = ViewBindings.findChildViewById(rootView, id);
      if (customFlexboxItemTapContentRecipientName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a RelativeLayout.
      return new IncludeCustomFlexboxItemTapContentRecipientBinding((RelativeLayout) rootView,
          customFlexboxItemTapContentRecipientDelete, customFlexboxItemTapContentRecipientEmail,
          customFlexboxItemTapContentRecipientName);
    }
    // getResourceName expands the numeric ID into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
