/*
 * Wraps the inflated custom_keyboard_restricted layout, whose only exposed view is its
 * LinearLayout root; bind does no child lookups, so inflation plus one cast is the whole path.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovio.prod.android.R;

public final class CustomKeyboardRestrictedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CustomKeyboardRestrictedBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomKeyboardRestrictedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomKeyboardRestrictedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own LinearLayout rather than the parent. The
    // optional addView afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_keyboard_restricted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomKeyboardRestrictedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Nothing beyond the root type is verified: a LinearLayout root always succeeds, and anything
    // else throws ClassCastException.
    return new CustomKeyboardRestrictedBinding((LinearLayout) rootView);
  }
}
