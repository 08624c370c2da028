/*
 * Binds the custom_push_notification_nudge layout, whose root is a PushNotificationNudge view. The
 * root is exposed twice, as getRoot and as the parent field. Its button and description children
 * are found by ID in bind, which either constructs the binding or throws naming the first absent
 * child.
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
import com.lorrovio.prod.android.views.PushNotificationNudge;

public final class CustomPushNotificationNudgeBinding implements ViewBinding {
  @NonNull
  private final PushNotificationNudge rootView;

  /**
   * Same instance as rootView, exposed to callers as a public field typed as
   * PushNotificationNudge.
   */
  @NonNull
  public final PushNotificationNudge parent;

  @NonNull
  public final Button pushNotificationNudgeButton;

  @NonNull
  public final TextView pushNotificationNudgeDescription;

  private CustomPushNotificationNudgeBinding(@NonNull PushNotificationNudge rootView,
      @NonNull PushNotificationNudge parent, @NonNull Button pushNotificationNudgeButton,
      @NonNull TextView pushNotificationNudgeDescription) {
    this.rootView = rootView;
    this.parent = parent;
    this.pushNotificationNudgeButton = pushNotificationNudgeButton;
    this.pushNotificationNudgeDescription = pushNotificationNudgeDescription;
  }

  @Override
  @NonNull
  public PushNotificationNudge getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPushNotificationNudgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPushNotificationNudgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The top view comes back unattached and is added
    // afterwards when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_push_notification_nudge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPushNotificationNudgeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // before either child is checked.
      PushNotificationNudge parent = (PushNotificationNudge) rootView;

      // If the button and the description are both absent, the button's ID is the one reported,
      // since it is checked first.
      id = R.id.pushNotificationNudgeButton;
      Button pushNotificationNudgeButton = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationNudgeButton == null) {
        break missingId;
      }

      id = R.id.pushNotificationNudgeDescription;
      TextView pushNotificationNudgeDescription = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationNudgeDescription == null) {
        break missingId;
      }

      // rootView is cast again here, and both constructor arguments end up as the same object.
      return new CustomPushNotificationNudgeBinding((PushNotificationNudge) rootView, parent,
          pushNotificationNudgeButton, pushNotificationNudgeDescription);
    }
    // After a break, id is the failed ID; its resource name completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
