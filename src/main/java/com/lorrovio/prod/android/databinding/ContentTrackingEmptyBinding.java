/*
 * View binding for a layout with no id-tagged children; it only wraps the inflated RelativeLayout
 * root, which getRoot returns. The inflate overloads create the view and delegate to bind, which
 * null-checks and casts.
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

public final class ContentTrackingEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ContentTrackingEmptyBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTrackingEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTrackingEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false here because the optional addView below does the attaching; a null
    // parent with attachToParent true would fail there.
    View root = inflater.inflate(R.layout.content_tracking_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTrackingEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout fails here with ClassCastException.
    return new ContentTrackingEmptyBinding((RelativeLayout) rootView);
  }
}
