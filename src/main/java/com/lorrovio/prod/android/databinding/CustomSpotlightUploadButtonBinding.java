/*
 * Binds the custom_spotlight_upload_button layout: inflate creates the view tree and bind resolves
 * the arrow, closeBtn and frame children by id, all required, into final fields next to the
 * RelativeLayout root. A missing child stops bind with a NullPointerException naming that id.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovio.prod.android.R;

public final class CustomSpotlightUploadButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout arrow;

  @NonNull
  public final RelativeLayout closeBtn;

  @NonNull
  public final RelativeLayout frame;

  private CustomSpotlightUploadButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout arrow, @NonNull RelativeLayout closeBtn,
      @NonNull RelativeLayout frame) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.closeBtn = closeBtn;
    this.frame = frame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpotlightUploadButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpotlightUploadButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens below only when asked, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.custom_spotlight_upload_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpotlightUploadButtonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id keeps the one in progress; for example, if arrow and
    // closeBtn exist but frame does not, the break leaves id at R.id.frame and the message names
    // frame.
    missingId: {
      id = R.id.arrow;
      RelativeLayout arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      RelativeLayout closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.frame;
      RelativeLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout.
      return new CustomSpotlightUploadButtonBinding((RelativeLayout) rootView, arrow, closeBtn,
          frame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
