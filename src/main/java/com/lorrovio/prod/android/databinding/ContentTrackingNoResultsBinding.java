/*
 * Wraps the RelativeLayout root of the tracking no-results layout and exposes nothing else, since
 * bind looks up no children. Every instance comes from bind, either directly or through the
 * inflate overloads that build the view first.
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

public final class ContentTrackingNoResultsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ContentTrackingNoResultsBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTrackingNoResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTrackingNoResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and calling addView only on request keeps attaching in one place;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.content_tracking_no_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTrackingNoResultsBinding bind(@NonNull View rootView) {
    // The explicit check gives a named NullPointerException before the cast, while a root of
    // another view type would instead fail at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentTrackingNoResultsBinding((RelativeLayout) rootView);
  }
}
