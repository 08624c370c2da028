/*
 * Gives typed access to the views of the include_cta_edit layout, whose root is a CTAEdit. Both
 * inflate overloads end in bind, and bind can also be called on a root that is already inflated.
 * bind looks up eleven child views by ID in a fixed order. It builds the object only when every
 * one is present, so each public field is non-null once construction succeeds. Otherwise it throws
 * with the name of the first absent ID.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovio.prod.android.R;
import com.lorrovio.prod.android.views.CTAEdit;

public final class IncludeCtaEditBinding implements ViewBinding {
  @NonNull
  private final CTAEdit rootView;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final LinearLayout informationLayout;

  @NonNull
  public final EditText linkEdit;

  @NonNull
  public final TextView linkError;

  @NonNull
  public final TextView linkMaxChars;

  @NonNull
  public final ImageView linkValidIcon;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final TextView titleError;

  @NonNull
  public final TextView titleMaxChars;

  @NonNull
  public final ImageView titleValidIcon;

  @NonNull
  public final ImageView toggle;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument it
   * passes in.
   */
  private IncludeCtaEditBinding(@NonNull CTAEdit rootView, @NonNull TextView disclaimer,
      @NonNull LinearLayout informationLayout, @NonNull EditText linkEdit,
      @NonNull TextView linkError, @NonNull TextView linkMaxChars,
      @NonNull ImageView linkValidIcon, @NonNull EditText titleEdit, @NonNull TextView titleError,
      @NonNull TextView titleMaxChars, @NonNull ImageView titleValidIcon,
      @NonNull ImageView toggle) {
    this.rootView = rootView;
    this.disclaimer = disclaimer;
    this.informationLayout = informationLayout;
    this.linkEdit = linkEdit;
    this.linkError = linkError;
    this.linkMaxChars = linkMaxChars;
    this.linkValidIcon = linkValidIcon;
    this.titleEdit = titleEdit;
    this.titleError = titleError;
    this.titleMaxChars = titleMaxChars;
    this.titleValidIcon = titleValidIcon;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public CTAEdit getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCtaEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout parameters from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCtaEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters suited to it.
    // attachToRoot stays false so the returned view is the layout root and not the parent, and
    // attaching is done separately below. With attachToParent true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.include_cta_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCtaEditBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a failed lookup the code below
    // the block can report exactly which view was absent.
    int id;
    // Each break leaves this labeled block and falls through to the exception. Reaching the return
    // inside the block means all eleven views were found.
    missingId: {
      id = R.id.disclaimer;
      // findChildViewById searches the views under rootView and returns null when none carries the
      // ID; every null check below guards against that.
      TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.informationLayout;
      LinearLayout informationLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationLayout == null) {
        break missingId;
      }

      id = R.id.linkEdit;
      EditText linkEdit = ViewBindings.findChildViewById(rootView, id);
      if (linkEdit == null) {
        break missingId;
      }

      id = R.id.linkError;
      TextView linkError = ViewBindings.findChildViewById(rootView, id);
      if (linkError == null) {
        break missingId;
      }

      id = R.id.linkMaxChars;
      TextView linkMaxChars = ViewBindings.findChildViewById(rootView, id);
      if (linkMaxChars == null) {
        break missingId;
      }

      id = R.id.linkValidIcon;
      ImageView linkValidIcon = ViewBindings.findChildViewById(rootView, id);
      if (linkValidIcon == null) {
        break missingId;
      }

      id = R.id.titleEdit;
      EditText titleEdit = ViewBindings.findChildViewById(rootView, id);
      if (titleEdit == null) {
        break missingId;
      }

      id = R.id.titleError;
      TextView titleError = ViewBindings.findChildViewById(rootView, id);
      if (titleError == null) {
        break missingId;
      }

      id = R.id.titleMaxChars;
      TextView titleMaxChars = ViewBindings.findChildViewById(rootView, id);
      if (titleMaxChars == null) {
        break missingId;
      }

      id = R.id.titleValidIcon;
      ImageView titleValidIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleValidIcon == null) {
        break missingId;
      }

      id = R.id.toggle;
      ImageView toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a CTAEdit, even when every
      // child ID was found.
      return new IncludeCtaEditBinding((CTAEdit) rootView, disclaimer, informationLayout, linkEdit,
          linkError, linkMaxChars, linkValidIcon, titleEdit, titleError, titleMaxChars,
          titleValidIcon, toggle);
    }
    // Turns the numeric ID into its package-qualified resource name. For example, a missing
    // linkError gives a message ending in id/linkError rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
