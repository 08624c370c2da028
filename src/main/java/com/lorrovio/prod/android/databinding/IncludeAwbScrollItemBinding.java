/*
 * Holds the icon and title of a scroll item layout whose root is a RelativeLayout. The holder is
 * built by inflating the layout and then binding its views by ID, and bind stops at the first
 * missing view and throws an exception carrying that view's resource name.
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

public final class IncludeAwbScrollItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView includeAwbScrollItemIcon;

  @NonNull
  public final TextView includeAwbScrollItemTitle;

  private IncludeAwbScrollItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView includeAwbScrollItemIcon, @NonNull TextView includeAwbScrollItemTitle) {
    this.rootView = rootView;
    this.includeAwbScrollItemIcon = includeAwbScrollItemIcon;
    this.includeAwbScrollItemTitle = includeAwbScrollItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAwbScrollItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAwbScrollItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand, so bind always gets the item's own
    // RelativeLayout. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.include_awb_scroll_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAwbScrollItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing, for the error message.
    int id;
    // If the icon is found but the title is not, id already holds include_awb_scroll_item_title
    // when the block is left, and the message names that view.
    missingId: {
      id = R.id.include_awb_scroll_item_icon;
      ImageView includeAwbScrollItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (includeAwbScrollItemIcon == null) {
        break missingId;
      }

      id = R.id.include_awb_scroll_item_title;
      TextView includeAwbScrollItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeAwbScrollItemTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new IncludeAwbScrollItemBinding((RelativeLayout) rootView, includeAwbScrollItemIcon,
          includeAwbScrollItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
