/*
 * Binds the email preview layout: a RelativeLayout root that holds a body container, a
 * close-button image, a progress bar and a WebView. Both inflate overloads inflate the layout
 * without attaching it, optionally add it to the parent, then hand the root to bind. bind fetches
 * the four child views in a fixed order and stops at the first one that is missing, throwing with
 * its resource name; otherwise it builds a holder whose fields never change.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovio.prod.android.R;

public final class FragmentEmailPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fragmentEmailPreviewBody;

  @NonNull
  public final ImageView fragmentEmailPreviewCloseButton;

  /**
   * This field is not looked up by ID: bind stores the root view here, so this field and getRoot
   * return the same object.
   */
  @NonNull
  public final RelativeLayout fragmentEmailPreviewParent;

  @NonNull
  public final ProgressBar fragmentEmailPreviewProgress;

  @NonNull
  public final WebView fragmentEmailPreviewWebview;

  private FragmentEmailPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentEmailPreviewBody,
      @NonNull ImageView fragmentEmailPreviewCloseButton,
      @NonNull RelativeLayout fragmentEmailPreviewParent,
      @NonNull ProgressBar fragmentEmailPreviewProgress,
      @NonNull WebView fragmentEmailPreviewWebview) {
    this.rootView = rootView;
    this.fragmentEmailPreviewBody = fragmentEmailPreviewBody;
    this.fragmentEmailPreviewCloseButton = fragmentEmailPreviewCloseButton;
    this.fragmentEmailPreviewParent = fragmentEmailPreviewParent;
    this.fragmentEmailPreviewProgress = fragmentEmailPreviewProgress;
    this.fragmentEmailPreviewWebview = fragmentEmailPreviewWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_email_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order body, close button, progress, WebView. If the close button is
    // missing, for example, id still holds R.id.fragment_email_preview_close_button when control
    // leaves the block, and the WebView is never searched.
    missingId: {
      id = R.id.fragment_email_preview_body;
      RelativeLayout fragmentEmailPreviewBody = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEmailPreviewBody == null) {
        break missingId;
      }

      id = R.id.fragment_email_preview_close_button;
      ImageView fragmentEmailPreviewCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEmailPreviewCloseButton == null) {
        break missingId;
      }

      // This cast, like the one in the return below, throws ClassCastException if the layout root
      // is not a RelativeLayout.
      RelativeLayout fragmentEmailPreviewParent = (RelativeLayout) rootView;

      id = R.id.fragment_email_preview_progress;
      ProgressBar fragmentEmailPreviewProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEmailPreviewProgress == null) {
        break missingId;
      }

      id = R.id.fragment_email_preview_webview;
      WebView fragmentEmailPreviewWebview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEmailPreviewWebview == null) {
        break missingId;
      }

      return new FragmentEmailPreviewBinding((RelativeLayout) rootView, fragmentEmailPreviewBody,
          fragmentEmailPreviewCloseButton, fragmentEmailPreviewParent, fragmentEmailPreviewProgress,
          fragmentEmailPreviewWebview);
    }
    // getResourceName turns the numeric ID into a package:id/name string for the message; a
    // NullPointerException is thrown for a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
