/*
 * Wraps the inflated custom_keyboard_bottombar_simple layout and keeps direct references to its
 * RelativeLayout root and three required children. Both inflate overloads end in bind. bind finds
 * each child by ID under the root, then either builds the object or throws with the name of the
 * first absent ID. Callers read the public final fields instead of searching the view tree again.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovio.prod.android.R;

public final class CustomKeyboardBottombarSimpleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView keyboardBottomBarSimpleButton;

  @NonNull
  public final RelativeLayout keyboardBottomBarSimpleContent;

  @NonNull
  public final ImageView keyboardBottomBarSimpleIcon;

  private CustomKeyboardBottombarSimpleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView keyboardBottomBarSimpleButton,
      @NonNull RelativeLayout keyboardBottomBarSimpleContent,
      @NonNull ImageView keyboardBottomBarSimpleIcon) {
    this.rootView = rootView;
    this.keyboardBottomBarSimpleButton = keyboardBottomBarSimpleButton;
    this.keyboardBottomBarSimpleContent = keyboardBottomBarSimpleContent;
    this.keyboardBottomBarSimpleIcon = keyboardBottomBarSimpleIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomKeyboardBottombarSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomKeyboardBottombarSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attachment stays
    // false so the call returns the layout's own top view, which bind must cast, rather than the
    // parent.
    View root = inflater.inflate(R.layout.custom_keyboard_bottombar_simple, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // view is attached before bind runs, so a missing child throws after attachment has already
    // happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomKeyboardBottombarSimpleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.keyboardBottomBarSimpleButton;
      ImageView keyboardBottomBarSimpleButton = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBottomBarSimpleButton == null) {
        break missingId;
      }

      id = R.id.keyboardBottomBarSimpleContent;
      RelativeLayout keyboardBottomBarSimpleContent = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBottomBarSimpleContent == null) {
        break missingId;
      }

      id = R.id.keyboardBottomBarSimpleIcon;
      ImageView keyboardBottomBarSimpleIcon = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBottomBarSimpleIcon == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new CustomKeyboardBottombarSimpleBinding((RelativeLayout) rootView,
          keyboardBottomBarSimpleButton, keyboardBottomBarSimpleContent,
          keyboardBottomBarSimpleIcon);
    }
    // Reached only through a break, so id still holds the ID that failed. For example, if only the
    // icon is absent, the message ends in a name of the form
    // package:id/keyboardBottomBarSimpleIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
