/*
 * Binds the activity_interstitial layout and exposes its background RelativeLayout, its close
 * ImageView and its WebView. inflate builds the views and calls bind. bind looks up each required
 * child by id under the root. It either returns a binding holding all three or throws, naming the
 * first id it could not find.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovio.prod.android.R;

public final class ActivityInterstitialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final WebView webview;

  private ActivityInterstitialBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout background, @NonNull ImageView closeBtn, @NonNull WebView webview) {
    this.rootView = rootView;
    this.background = background;
    this.closeBtn = closeBtn;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView attaches only when asked, so attachToParent
    // true with a null parent throws.
    final View root = inflater.inflate(R.layout.activity_interstitial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterstitialBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still names the view that was missing.
    // Control reaches the throw below only through a break.
    missingId: {
      id = R.id.background;
      // findChildViewById searches the root's descendants, and a null result breaks out of the
      // block.
      RelativeLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all three views were found. The root is cast, so a root that is not a
      // RelativeLayout throws ClassCastException.
      return new ActivityInterstitialBinding((RelativeLayout) rootView, background, closeBtn,
          webview);
    }
    // getResourceName turns the numeric id into its resource name, so the message says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
