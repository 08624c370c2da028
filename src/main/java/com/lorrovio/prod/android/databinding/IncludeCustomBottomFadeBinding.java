/*
 * Wraps the include_custom_bottom_fade layout, whose RelativeLayout root is the only view this
 * binding exposes, through getRoot.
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

public final class IncludeCustomBottomFadeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private IncludeCustomBottomFadeBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCustomBottomFadeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCustomBottomFadeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.include_custom_bottom_fade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCustomBottomFadeBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave getRoot returning null, so a null argument is rejected
    // here instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeCustomBottomFadeBinding((RelativeLayout) rootView);
  }
}
