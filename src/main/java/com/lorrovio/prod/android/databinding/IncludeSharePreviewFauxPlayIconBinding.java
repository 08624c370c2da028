/*
 * Wraps the play-badge layout, which has no id-bound children, so the binding keeps only its root.
 * inflate builds the view and hands it to bind, which does nothing beyond a null check and a cast.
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

/**
 * Binding for include_share_preview_faux_play_icon, the play badge over a video preview; it holds only
 * the root.
 */
public final class IncludeSharePreviewFauxPlayIconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private IncludeSharePreviewFauxPlayIconBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSharePreviewFauxPlayIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSharePreviewFauxPlayIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; the view is added to parent only when attachToParent asks for it, so
    // the binding always wraps the inflated root.
    View root = inflater.inflate(R.layout.include_share_preview_faux_play_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSharePreviewFauxPlayIconBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast and produce a binding whose getRoot returns
    // null; the check fails fast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's top view to be a RelativeLayout.
    return new IncludeSharePreviewFauxPlayIconBinding((RelativeLayout) rootView);
  }
}
