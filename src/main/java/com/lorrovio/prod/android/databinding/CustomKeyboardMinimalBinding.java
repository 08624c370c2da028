/*
 * Wraps the inflated custom_keyboard_minimal layout and exposes only its RelativeLayout root:
 * inflate creates the view, and bind casts and stores it with no child lookups.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovio.prod.android.R;

public final class CustomKeyboardMinimalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private CustomKeyboardMinimalBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomKeyboardMinimalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomKeyboardMinimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false so the returned view is the layout's own root. With attachToParent
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.custom_keyboard_minimal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomKeyboardMinimalBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child IDs are checked, so any RelativeLayout passes. Any other view type throws
    // ClassCastException.
    return new CustomKeyboardMinimalBinding((RelativeLayout) rootView);
  }
}
