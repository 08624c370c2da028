/*
 * Binds the custom_dialog_email_verification layout, holding typed references to fourteen required
 * views below a RelativeLayout root. inflate builds the view tree and passes its root to bind.
 * bind resolves each id in turn and stops at the first one not found, throwing a
 * NullPointerException that carries that id's resource name. Otherwise it hands all fourteen views
 * to the private constructor. Callers then read the public final fields directly, and getRoot
 * gives the top view to attach or show.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovio.prod.android.R;

public final class CustomDialogEmailVerificationBinding implements ViewBinding {
  /**
   * The root of the inflated tree is kept private and exposed only through getRoot, whose
   * RelativeLayout return type is narrower than the View that ViewBinding declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout body;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView contactUsButton;

  @NonNull
  public final TextView emailAddress;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout underlay;

  @NonNull
  public final RelativeLayout unverifiedContent;

  @NonNull
  public final TextView vContactUsButton;

  @NonNull
  public final TextView vDescription;

  @NonNull
  public final TextView vEmail;

  @NonNull
  public final TextView vTitle;

  @NonNull
  public final RelativeLayout verificationSentContent;

  private CustomDialogEmailVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout body, @NonNull ImageView closeButton,
      @NonNull TextView contactUsButton, @NonNull TextView emailAddress, @NonNull ImageView icon,
      @NonNull Button sendButton, @NonNull TextView title, @NonNull RelativeLayout underlay,
      @NonNull RelativeLayout unverifiedContent, @NonNull TextView vContactUsButton,
      @NonNull TextView vDescription, @NonNull TextView vEmail, @NonNull TextView vTitle,
      @NonNull RelativeLayout verificationSentContent) {
    this.rootView = rootView;
    this.body = body;
    this.closeButton = closeButton;
    this.contactUsButton = contactUsButton;
    this.emailAddress = emailAddress;
    this.icon = icon;
    this.sendButton = sendButton;
    this.title = title;
    this.underlay = underlay;
    this.unverifiedContent = unverifiedContent;
    this.vContactUsButton = vContactUsButton;
    this.vDescription = vDescription;
    this.vEmail = vEmail;
    this.vTitle = vTitle;
    this.verificationSentContent = verificationSentContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogEmailVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup from which to generate LayoutParams, so the
    // layout_ attributes on the XML root element are not turned into LayoutParams for the returned
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogEmailVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog_email_verification, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException, so a
      // caller that asks to attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogEmailVerificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // findChildViewById is generic and returns whatever type the variable declares. A view found
      // under the right id but of another class fails with ClassCastException at this assignment,
      // not through the missing-id path.
      id = R.id.body;
      RelativeLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contactUsButton;
      TextView contactUsButton = ViewBindings.findChildViewById(rootView, id);
      if (contactUsButton == null) {
        break missingId;
      }

      id = R.id.emailAddress;
      TextView emailAddress = ViewBindings.findChildViewById(rootView, id);
      if (emailAddress == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.sendButton;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A view that exists but is hidden or empty still passes; only an id absent from the tree
      // breaks out.
      id = R.id.underlay;
      RelativeLayout underlay = ViewBindings.findChildViewById(rootView, id);
      if (underlay == null) {
        break missingId;
      }

      id = R.id.unverifiedContent;
      RelativeLayout unverifiedContent = ViewBindings.findChildViewById(rootView, id);
      if (unverifiedContent == null) {
        break missingId;
      }

      id = R.id.vContactUsButton;
      TextView vContactUsButton = ViewBindings.findChildViewById(rootView, id);
      if (vContactUsButton == null) {
        break missingId;
      }

      id = R.id.vDescription;
      TextView vDescription = ViewBindings.findChildViewById(rootView, id);
      if (vDescription == null) {
        break missingId;
      }

      id = R.id.vEmail;
      TextView vEmail = ViewBindings.findChildViewById(rootView, id);
      if (vEmail == null) {
        break missingId;
      }

      id = R.id.vTitle;
      TextView vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      id = R.id.verificationSentContent;
      RelativeLayout verificationSentContent = ViewBindings.findChildViewById(rootView, id);
      if (verificationSentContent == null) {
        break missingId;
      }

      return new CustomDialogEmailVerificationBinding((RelativeLayout) rootView, body, closeButton,
          contactUsButton, emailAddress, icon, sendButton, title, underlay, unverifiedContent,
          vContactUsButton, vDescription, vEmail, vTitle, verificationSentContent);
    }
    // getResourceName returns a package:type/entry string. For example, a missing vEmail reads
    // "Missing required view with ID: <app package>:id/vEmail", so the message names the exact
    // layout id to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
