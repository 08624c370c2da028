/*
 * Binds one settings row by locating its subtitle, title and topBreaker children under the root.
 * The inflate overloads build the view and then delegate to bind, which checks the children in
 * that order and fails on the first one absent. All fields are final and set once, so a binding
 * stays tied to the row it was made from.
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

/**
 * Binding for include_settings_menu_item, one row of the settings menu.
 */
public final class IncludeSettingsMenuItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topBreaker;

  private IncludeSettingsMenuItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView subtitle, @NonNull TextView title, @NonNull View topBreaker) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.title = title;
    this.topBreaker = topBreaker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSettingsMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSettingsMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards keeps root pointing at the row
    // itself, so bind searches the right subtree.
    View root = inflater.inflate(R.layout.include_settings_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSettingsMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup can break out of this labeled block with id naming the view that failed. A
    // complete pass returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topBreaker;
      View topBreaker = ViewBindings.findChildViewById(rootView, id);
      if (topBreaker == null) {
        break missingId;
      }

      // The cast requires the row's top view to be a RelativeLayout.
      return new IncludeSettingsMenuItemBinding((RelativeLayout) rootView, subtitle, title, topBreaker);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message, for
    // example one ending in id/title when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
