/*
 * Gives typed access to a button and two text views of the trial-handler layout, whose root view
 * is a TrialHandlerFragment. Both inflate overloads inflate the layout and then call bind, which
 * looks up each child by ID and either builds the holder or throws an exception naming the first
 * missing view.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovio.prod.android.R;
import com.lorrovio.prod.android.fragments.TrialHandlerFragment;

public final class FragmentTrialhandlerBinding implements ViewBinding {
  @NonNull
  private final TrialHandlerFragment rootView;

  @NonNull
  public final Button customTrialhandlerButton;

  @NonNull
  public final TextView customTrialhandlerSubtitle;

  @NonNull
  public final TextView customTrialhandlerTitle;

  private FragmentTrialhandlerBinding(@NonNull TrialHandlerFragment rootView,
      @NonNull Button customTrialhandlerButton, @NonNull TextView customTrialhandlerSubtitle,
      @NonNull TextView customTrialhandlerTitle) {
    this.rootView = rootView;
    this.customTrialhandlerButton = customTrialhandlerButton;
    this.customTrialhandlerSubtitle = customTrialhandlerSubtitle;
    this.customTrialhandlerTitle = customTrialhandlerTitle;
  }

  @Override
  @NonNull
  public TrialHandlerFragment getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrialhandlerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached from any view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrialhandlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below, so bind receives the
    // layout's own root. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_trialhandler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrialhandlerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing, for the error message.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the view that
    // was not found. For example, if the button exists but the subtitle does not, id is
    // custom_trialhandler_subtitle when control reaches the throw.
    missingId: {
      id = R.id.custom_trialhandler_button;
      Button customTrialhandlerButton = ViewBindings.findChildViewById(rootView, id);
      if (customTrialhandlerButton == null) {
        break missingId;
      }

      id = R.id.custom_trialhandler_subtitle;
      TextView customTrialhandlerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (customTrialhandlerSubtitle == null) {
        break missingId;
      }

      id = R.id.custom_trialhandler_title;
      TextView customTrialhandlerTitle = ViewBindings.findChildViewById(rootView, id);
      if (customTrialhandlerTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast throws ClassCastException if
      // rootView is not a TrialHandlerFragment.
      return new FragmentTrialhandlerBinding((TrialHandlerFragment) rootView,
          customTrialhandlerButton, customTrialhandlerSubtitle, customTrialhandlerTitle);
    }
    // Turns the numeric ID into its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
