/*
 * Binds the custom_dialog_cta_warning layout. inflate creates the view tree and hands its root to
 * bind, which looks up four required children by id in a fixed order and builds a holder of typed
 * references. The holder never changes after it is built. A missing child ends the lookup at once
 * and raises a NullPointerException naming that child's resource, so a layout edit that drops or
 * renames one of these ids fails at bind time instead of at first use.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovio.prod.android.R;

public final class CustomDialogCtaWarningBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView confirmationButton;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView message;

  /**
   * Not looked up by id: bind fills this with the root view itself, so it is always the same
   * object that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout parent;

  private CustomDialogCtaWarningBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancelButton, @NonNull TextView confirmationButton,
      @NonNull LinearLayout content, @NonNull TextView message, @NonNull RelativeLayout parent) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmationButton = confirmationButton;
    this.content = content;
    this.message = message;
    this.parent = parent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogCtaWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogCtaWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog_cta_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogCtaWarningBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Ids are checked in this order and only the first absent one is reported; if both
      // cancelButton and message are missing, the error names cancelButton.
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmationButton;
      TextView confirmationButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmationButton == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root is taken by casting rather than by lookup, because findChildViewById searches
      // only the views below rootView. This cast and the one in the constructor call throw
      // ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout parent = (RelativeLayout) rootView;

      return new CustomDialogCtaWarningBinding((RelativeLayout) rootView, cancelButton,
          confirmationButton, content, message, parent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
