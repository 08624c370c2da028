/*
 * Holds only the RelativeLayout root of the videos no-results layout. There are no child lookups,
 * so bind just null-checks and casts. The inflate overloads create the tree and always end in
 * bind.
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

public final class ContentVideosNoResultsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ContentVideosNoResultsBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentVideosNoResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentVideosNoResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to inflate is fixed false; attaching happens through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.content_videos_no_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentVideosNoResultsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the given root is not a RelativeLayout.
    return new ContentVideosNoResultsBinding((RelativeLayout) rootView);
  }
}
