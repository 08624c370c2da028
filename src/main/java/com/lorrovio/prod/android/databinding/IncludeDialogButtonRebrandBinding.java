/*
 * Binds the include_dialog_button_rebrand layout with the same two child IDs, field names and
 * types as IncludeDialogButtonBinding. Code can reach the button and icon the same way through
 * either binding; the inflated layout resource is the only difference.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovio.prod.android.R;

public final class IncludeDialogButtonRebrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button includeDialogButtonActual;

  @NonNull
  public final ImageView includeDialogButtonIcon;

  private IncludeDialogButtonRebrandBinding(@NonNull LinearLayout rootView,
      @NonNull Button includeDialogButtonActual, @NonNull ImageView includeDialogButtonIcon) {
    this.rootView = rootView;
    this.includeDialogButtonActual = includeDialogButtonActual;
    this.includeDialogButtonIcon = includeDialogButtonIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDialogButtonRebrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDialogButtonRebrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned. The branch below attaches it and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.include_dialog_button_rebrand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDialogButtonRebrandBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so a failure is reported under the first missing ID: the
    // button's if both are absent.
    int id;
    missingId: {
      id = R.id.include_dialog_button_actual;
      Button includeDialogButtonActual = ViewBindings.findChildViewById(rootView, id);
      if (includeDialogButtonActual == null) {
        break missingId;
      }

      id = R.id.include_dialog_button_icon;
      ImageView includeDialogButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (includeDialogButtonIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new IncludeDialogButtonRebrandBinding((LinearLayout) rootView,
          includeDialogButtonActual, includeDialogButtonIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
