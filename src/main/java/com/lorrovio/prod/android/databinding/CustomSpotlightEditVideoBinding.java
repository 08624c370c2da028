/*
 * Holds typed references to the views of the custom_spotlight_edit_video layout. Either inflate
 * overload inflates the layout and passes its root to bind. bind looks up each required child by
 * id in a fixed order, wraps the editButton child in its own nested binding, then builds the
 * instance. If any child is absent it throws rather than returning a partial binding, and the root
 * must be a RelativeLayout because bind casts it.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovio.prod.android.R;

public final class CustomSpotlightEditVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addACTA;

  @NonNull
  public final RelativeLayout arrow;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView dismiss;

  /**
   * Nested binding built by ButtonEditVideoRebrandBinding.bind on the child found under the
   * editButton id, so that subtree's own views are reached through it rather than through this
   * class.
   */
  @NonNull
  public final ButtonEditVideoRebrandBinding editButton;

  @NonNull
  public final LinearLayout nameYourVideo;

  @NonNull
  public final LinearLayout sortIntoLabels;

  @NonNull
  public final LinearLayout taglines;

  @NonNull
  public final TextView title;

  private CustomSpotlightEditVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addACTA, @NonNull RelativeLayout arrow, @NonNull RelativeLayout content,
      @NonNull TextView dismiss, @NonNull ButtonEditVideoRebrandBinding editButton,
      @NonNull LinearLayout nameYourVideo, @NonNull LinearLayout sortIntoLabels,
      @NonNull LinearLayout taglines, @NonNull TextView title) {
    this.rootView = rootView;
    this.addACTA = addACTA;
    this.arrow = arrow;
    this.content = content;
    this.dismiss = dismiss;
    this.editButton = editButton;
    this.nameYourVideo = nameYourVideo;
    this.sortIntoLabels = sortIntoLabels;
    this.taglines = taglines;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpotlightEditVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpotlightEditVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below, so parent
    // only supplies layout params here; with attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_spotlight_edit_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpotlightEditVideoBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the last id tried,
    // which names exactly the view that was missing.
    int id;
    missingId: {
      id = R.id.addACTA;
      LinearLayout addACTA = ViewBindings.findChildViewById(rootView, id);
      if (addACTA == null) {
        break missingId;
      }

      id = R.id.arrow;
      RelativeLayout arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dismiss;
      TextView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.editButton;
      View editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }
      // Only the raw View is null-checked here; ButtonEditVideoRebrandBinding.bind then applies
      // that layout's own required-view checks to the included subtree.
      ButtonEditVideoRebrandBinding binding_editButton = ButtonEditVideoRebrandBinding.bind(editButton);

      id = R.id.nameYourVideo;
      LinearLayout nameYourVideo = ViewBindings.findChildViewById(rootView, id);
      if (nameYourVideo == null) {
        break missingId;
      }

      id = R.id.sortIntoLabels;
      LinearLayout sortIntoLabels = ViewBindings.findChildViewById(rootView, id);
      if (sortIntoLabels == null) {
        break missingId;
      }

      id = R.id.taglines;
      LinearLayout taglines = ViewBindings.findChildViewById(rootView, id);
      if (taglines == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a view whose root is not a
      // RelativeLayout.
      return new CustomSpotlightEditVideoBinding((RelativeLayout) rootView, addACTA, arrow,
          content, dismiss, binding_editButton, nameYourVideo, sortIntoLabels, taglines, title);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package-qualified name, so a missing title yields a message ending in the name of id title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
