/*
 * Binds a contacts layout whose root is a RelativeLayout that holds one required ProgressBar. Both
 * inflate overloads end in bind, which looks up the progress bar and then either wraps it together
 * with the root or throws an exception naming the missing ID.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovio.prod.android.R;

public final class FragmentContactsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar fragmentContactsProgress;

  private FragmentContactsBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar fragmentContactsProgress) {
    this.rootView = rootView;
    this.fragmentContactsProgress = fragmentContactsProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; attaching is then done explicitly on the next lines.
    View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this labeled block skips the return and leaves id holding the ID that was not
    // found, so the exception below can name it.
    missingId: {
      id = R.id.fragment_contacts_progress;
      ProgressBar fragmentContactsProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContactsProgress == null) {
        break missingId;
      }

      return new FragmentContactsBinding((RelativeLayout) rootView, fragmentContactsProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
