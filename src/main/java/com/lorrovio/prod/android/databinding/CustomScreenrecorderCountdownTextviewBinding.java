/*
 * Wraps the custom_screenrecorder_countdown_textview layout, whose root is itself a TextView, so
 * the binding holds just that one view and does no child lookups.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovio.prod.android.R;

public final class CustomScreenrecorderCountdownTextviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private CustomScreenrecorderCountdownTextviewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomScreenrecorderCountdownTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomScreenrecorderCountdownTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attachment makes the returned view the TextView itself, which bind casts.
    // An attached inflate would return the parent.
    View root = inflater.inflate(R.layout.custom_screenrecorder_countdown_textview, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomScreenrecorderCountdownTextviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any TextView root is accepted as is; a root of another view type throws ClassCastException.
    return new CustomScreenrecorderCountdownTextviewBinding((TextView) rootView);
  }
}
