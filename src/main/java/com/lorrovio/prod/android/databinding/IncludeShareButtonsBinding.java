/*
 * Binds the share-button strip: a loading layer plus the text, e-mail, system-share and
 * account-button LinearLayouts, all children of a RelativeLayout root. inflate builds
 * include_share_buttons and passes the view to bind, which looks up the five children in field
 * order. bind builds the binding only if all five are present; otherwise it throws, naming the
 * first one missing. Callers reach each button container through the public final fields and the
 * root through getRoot.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovio.prod.android.R;

/**
 * Binding for include_share_buttons: the text, e-mail, system-share and account e-mail buttons of the
 * share screen and the layer shown while they load.
 */
public final class IncludeShareButtonsBinding implements ViewBinding {
  /**
   * Private, with getRoot narrowing the ViewBinding return type to RelativeLayout so callers need
   * no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout includeShareButtonsLoadingLayout;

  @NonNull
  public final LinearLayout lorrovioButtonLayout;

  @NonNull
  public final LinearLayout shareButtonEmailLayout;

  @NonNull
  public final LinearLayout shareButtonShareLayout;

  @NonNull
  public final LinearLayout shareButtonTextLayout;

  private IncludeShareButtonsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout includeShareButtonsLoadingLayout, @NonNull LinearLayout lorrovioButtonLayout, @NonNull LinearLayout shareButtonEmailLayout, @NonNull LinearLayout shareButtonShareLayout, @NonNull LinearLayout shareButtonTextLayout) {
    this.rootView = rootView;
    this.includeShareButtonsLoadingLayout = includeShareButtonsLoadingLayout;
    this.lorrovioButtonLayout = lorrovioButtonLayout;
    this.shareButtonEmailLayout = shareButtonEmailLayout;
    this.shareButtonShareLayout = shareButtonShareLayout;
    this.shareButtonTextLayout = shareButtonTextLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeShareButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the XML root are not applied until the caller adds
    // the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeShareButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the explicit addView below attaches it instead, so the
    // value passed to bind is the inflated root rather than parent.
    View root = inflater.inflate(R.layout.include_share_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeShareButtonsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: loading layer, account button, e-mail, share, text. For
    // example, if both the e-mail and text layouts are absent, id holds shareButtonEmailLayout
    // when the block breaks, so that is the name reported.
    missingId: {
      id = R.id.includeShareButtonsLoadingLayout;
      RelativeLayout includeShareButtonsLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeShareButtonsLoadingLayout == null) {
        break missingId;
      }

      id = R.id.lorrovioButtonLayout;
      LinearLayout lorrovioButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (lorrovioButtonLayout == null) {
        break missingId;
      }

      id = R.id.shareButtonEmailLayout;
      LinearLayout shareButtonEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareButtonEmailLayout == null) {
        break missingId;
      }

      id = R.id.shareButtonShareLayout;
      LinearLayout shareButtonShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareButtonShareLayout == null) {
        break missingId;
      }

      id = R.id.shareButtonTextLayout;
      LinearLayout shareButtonTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareButtonTextLayout == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast requires the top view to be a
      // RelativeLayout.
      return new IncludeShareButtonsBinding((RelativeLayout) rootView, includeShareButtonsLoadingLayout, lorrovioButtonLayout, shareButtonEmailLayout, shareButtonShareLayout, shareButtonTextLayout);
    }
    // Resolves the failing id to its resource name so the exception identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
