/*
 * View binding whose root is the Button inflated from button_edit_video_rebrand. inflate builds
 * the view and bind wraps it.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovio.prod.android.R;

/**
 * Binding for button_edit_video_rebrand, whose root is the button itself.
 */
public final class ButtonEditVideoRebrandBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private ButtonEditVideoRebrandBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonEditVideoRebrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonEditVideoRebrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the returned view is the button and not the
    // parent. It is added to parent afterward, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.button_edit_video_rebrand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonEditVideoRebrandBinding bind(@NonNull View rootView) {
    // The check runs despite @NonNull and throws a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a Button.
    return new ButtonEditVideoRebrandBinding((Button) rootView);
  }
}
