/*
 * Holds the RelativeLayout root of the custom_keyboard_bottombar layout and its five child views,
 * found by id with no data-binding state. Both inflate overloads end in bind, which resolves each
 * child in turn and throws at the first one missing, so a returned instance has every handle set.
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

public final class CustomKeyboardBottombarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backspaceButton;

  @NonNull
  public final ImageView keyboardButton;

  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final ImageView returnButton;

  @NonNull
  public final TextView spaceButton;

  private CustomKeyboardBottombarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backspaceButton, @NonNull ImageView keyboardButton,
      @NonNull RelativeLayout mainContent, @NonNull ImageView returnButton,
      @NonNull TextView spaceButton) {
    this.rootView = rootView;
    this.backspaceButton = backspaceButton;
    this.keyboardButton = keyboardButton;
    this.mainContent = mainContent;
    this.returnButton = returnButton;
    this.spaceButton = spaceButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomKeyboardBottombarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomKeyboardBottombarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params while the add is
    // deferred. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_keyboard_bottombar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomKeyboardBottombarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the exception names the first missing view.
    int id;
    // Leaving this labeled block early on the first null lookup reaches the throw. Full success
    // returns from inside the block.
    missingId: {
      id = R.id.backspaceButton;
      ImageView backspaceButton = ViewBindings.findChildViewById(rootView, id);
      if (backspaceButton == null) {
        break missingId;
      }

      id = R.id.keyboardButton;
      ImageView keyboardButton = ViewBindings.findChildViewById(rootView, id);
      if (keyboardButton == null) {
        break missingId;
      }

      id = R.id.mainContent;
      RelativeLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.returnButton;
      ImageView returnButton = ViewBindings.findChildViewById(rootView, id);
      if (returnButton == null) {
        break missingId;
      }

      id = R.id.spaceButton;
      TextView spaceButton = ViewBindings.findChildViewById(rootView, id);
      if (spaceButton == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a RelativeLayout; any other view type throws
      // ClassCastException even when all five children exist.
      return new CustomKeyboardBottombarBinding((RelativeLayout) rootView, backspaceButton,
          keyboardButton, mainContent, returnButton, spaceButton);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
