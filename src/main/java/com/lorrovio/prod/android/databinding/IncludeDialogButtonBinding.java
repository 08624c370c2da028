/*
 * Binds the include_dialog_button layout, a LinearLayout root holding a Button and an ImageView.
 * bind resolves both children by ID and exposes them as non-null fields. The inflate overloads
 * inflate without attaching and then defer to bind.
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

public final class IncludeDialogButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button includeDialogButtonActual;

  @NonNull
  public final ImageView includeDialogButtonIcon;

  private IncludeDialogButtonBinding(@NonNull LinearLayout rootView,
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
  public static IncludeDialogButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDialogButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. Attaching is left to the
    // branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_dialog_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDialogButtonBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the exception after the block names the first one not
    // found. If both are absent, that is the button's ID.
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

      // Throws ClassCastException if rootView is not a LinearLayout, even when both children were
      // found.
      return new IncludeDialogButtonBinding((LinearLayout) rootView, includeDialogButtonActual,
          includeDialogButtonIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
