/*
 * View binding for a dialog layout with a RelativeLayout root. bind finds five required children:
 * a LinearLayout check list, a close ImageView, two TextViews and a subscribe Button. It stores
 * them in final public fields. The inflate overloads build the tree and then call bind, so both
 * paths share the same checks. Lookups run in field order and stop at the first absent view, which
 * is reported by resource name in a NullPointerException.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovio.prod.android.R;

public final class CustomDialogBbvEmailUpsellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout checkList;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final Button subscribeButton;

  @NonNull
  public final TextView title;

  private CustomDialogBbvEmailUpsellBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout checkList, @NonNull ImageView closeButton,
      @NonNull TextView subTitle, @NonNull Button subscribeButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkList = checkList;
    this.closeButton = closeButton;
    this.subTitle = subTitle;
    this.subscribeButton = subscribeButton;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogBbvEmailUpsellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogBbvEmailUpsellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding by hand means attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.custom_dialog_bbv_email_upsell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogBbvEmailUpsellBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor with id left at the failed lookup. If
    // subTitle is absent, the message names R.id.subTitle even though checkList and closeButton
    // were found.
    missingId: {
      id = R.id.checkList;
      LinearLayout checkList = ViewBindings.findChildViewById(rootView, id);
      if (checkList == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.subscribeButton;
      Button subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views; the root cast requires a
      // RelativeLayout.
      return new CustomDialogBbvEmailUpsellBinding((RelativeLayout) rootView, checkList, closeButton,
          subTitle, subscribeButton, title);
    }
    // The resource name is resolved only on failure, so a successful bind never queries Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
