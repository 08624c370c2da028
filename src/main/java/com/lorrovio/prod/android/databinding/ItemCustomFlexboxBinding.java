/*
 * Binds the recipient flexbox item. The root is a CustomFlexbox, and the binding exposes the inner
 * FlexboxLayout plus three RelativeLayouts whose ids name a tap box, a tap layout and a tap
 * overlay. inflate builds item_custom_flexbox and delegates to bind. bind checks each child in
 * field order and builds the binding only if all four exist; otherwise it throws, naming the first
 * one missing.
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

import com.google.android.flexbox.FlexboxLayout;
import com.lorrovio.prod.android.views.CustomFlexbox;
import com.lorrovio.prod.android.R;

/**
 * Binding for item_custom_flexbox; the root is the CustomFlexbox that holds the recipients.
 */
public final class ItemCustomFlexboxBinding implements ViewBinding {
  /**
   * Typed as CustomFlexbox, so getRoot gives callers that view's own methods without a cast.
   */
  @NonNull
  private final CustomFlexbox rootView;

  @NonNull
  public final FlexboxLayout customFlexboxLayout;

  @NonNull
  public final RelativeLayout customFlexboxTapBox;

  @NonNull
  public final RelativeLayout customFlexboxTapLayout;

  @NonNull
  public final RelativeLayout customFlexboxTapOverlayLayout;

  private ItemCustomFlexboxBinding(@NonNull CustomFlexbox rootView, @NonNull FlexboxLayout customFlexboxLayout, @NonNull RelativeLayout customFlexboxTapBox, @NonNull RelativeLayout customFlexboxTapLayout, @NonNull RelativeLayout customFlexboxTapOverlayLayout) {
    this.rootView = rootView;
    this.customFlexboxLayout = customFlexboxLayout;
    this.customFlexboxTapBox = customFlexboxTapBox;
    this.customFlexboxTapLayout = customFlexboxTapLayout;
    this.customFlexboxTapOverlayLayout = customFlexboxTapOverlayLayout;
  }

  @Override
  @NonNull
  public CustomFlexbox getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomFlexboxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root layout params from the XML are ignored until the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomFlexboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added manually, which keeps root as the CustomFlexbox that
    // bind casts.
    View root = inflater.inflate(R.layout.item_custom_flexbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomFlexboxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The XML ids use underscores while the fields use camel case. The lookup goes by the R.id
      // constant, so renaming a field does not change which view is found.
      id = R.id.custom_flexbox_layout;
      FlexboxLayout customFlexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (customFlexboxLayout == null) {
        break missingId;
      }

      // The checks run in the same order as the constructor parameters. If the layout lost both
      // tap views, the message would name custom_flexbox_tap_box.
      id = R.id.custom_flexbox_tap_box;
      RelativeLayout customFlexboxTapBox = ViewBindings.findChildViewById(rootView, id);
      if (customFlexboxTapBox == null) {
        break missingId;
      }

      id = R.id.custom_flexbox_tap_layout;
      RelativeLayout customFlexboxTapLayout = ViewBindings.findChildViewById(rootView, id);
      if (customFlexboxTapLayout == null) {
        break missingId;
      }

      id = R.id.custom_flexbox_tap_overlay_layout;
      RelativeLayout customFlexboxTapOverlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (customFlexboxTapOverlayLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a CustomFlexbox; a plain FlexboxLayout or
      // RelativeLayout root would throw ClassCastException.
      return new ItemCustomFlexboxBinding((CustomFlexbox) rootView, customFlexboxLayout, customFlexboxTapBox, customFlexboxTapLayout, customFlexboxTapOverlayLayout);
    }
    // id still holds the constant of the failed lookup, which getResourceName converts for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
