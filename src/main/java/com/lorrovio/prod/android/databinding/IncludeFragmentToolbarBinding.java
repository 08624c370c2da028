/*
 * Binds the include_fragment_toolbar layout. Its RelativeLayout root is exposed both through
 * getRoot and as fragmentToolbar, together with a Button and a TextView that bind finds by ID. The
 * inflate overloads inflate without attaching and finish in bind.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovio.prod.android.R;

public final class IncludeFragmentToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView: bind assigns the root itself here, not a child found by
   * ID.
   */
  @NonNull
  public final RelativeLayout fragmentToolbar;

  @NonNull
  public final Button fragmentToolbarCloseButton;

  @NonNull
  public final TextView fragmentToolbarTitle;

  private IncludeFragmentToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentToolbar, @NonNull Button fragmentToolbarCloseButton,
      @NonNull TextView fragmentToolbarTitle) {
    this.rootView = rootView;
    this.fragmentToolbar = fragmentToolbar;
    this.fragmentToolbarCloseButton = fragmentToolbarCloseButton;
    this.fragmentToolbarTitle = fragmentToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFragmentToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFragmentToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. With attachToParent true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.include_fragment_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFragmentToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root directly, with no lookup or null check, so this field can never cause
      // the missing-view exception. The cast throws ClassCastException at once if the root is not
      // a RelativeLayout.
      RelativeLayout fragmentToolbar = (RelativeLayout) rootView;

      id = R.id.fragment_toolbar_close_button;
      // Only the two children below can be missing. The button is checked first, so it is the one
      // reported when both are absent.
      Button fragmentToolbarCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentToolbarCloseButton == null) {
        break missingId;
      }

      id = R.id.fragment_toolbar_title;
      TextView fragmentToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentToolbarTitle == null) {
        break missingId;
      }

      return new IncludeFragmentToolbarBinding((RelativeLayout) rootView, fragmentToolbar,
          fragmentToolbarCloseButton, fragmentToolbarTitle);
    }
    // id still holds the failed lookup's ID, which getResourceName turns into its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
