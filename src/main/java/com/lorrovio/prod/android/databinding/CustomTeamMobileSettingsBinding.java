/*
 * Binds the custom_team_mobile_settings layout: a RelativeLayout root with a close image, title
 * and description texts, a NestedScrollView and the settingItems LinearLayout. bind resolves each
 * required child by id. It keeps the root twice, as rootView for getRoot and as the public parent
 * field, so callers can reach it either way. A missing child ends bind with a NullPointerException
 * carrying the id's resource name.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovio.prod.android.R;

public final class CustomTeamMobileSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeX;

  @NonNull
  public final TextView description;

  /**
   * This is the same object as the root; it is not looked up by id, so it can never cause a
   * missing-view error.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final LinearLayout settingItems;

  @NonNull
  public final NestedScrollView settingItemsScroll;

  @NonNull
  public final TextView title;

  private CustomTeamMobileSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeX, @NonNull TextView description, @NonNull RelativeLayout parent,
      @NonNull LinearLayout settingItems, @NonNull NestedScrollView settingItemsScroll,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.closeX = closeX;
    this.description = description;
    this.parent = parent;
    this.settingItems = settingItems;
    this.settingItemsScroll = settingItemsScroll;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTeamMobileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTeamMobileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument here is the container ViewGroup, which is distinct from the parent
    // field, the layout's own root.
    View root = inflater.inflate(R.layout.custom_team_mobile_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTeamMobileSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeX;
      ImageView closeX = ViewBindings.findChildViewById(rootView, id);
      if (closeX == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root view itself is the "parent" view.
      RelativeLayout parent = (RelativeLayout) rootView;

      // The cast to parent above runs before these remaining lookups, so a root that is not a
      // RelativeLayout throws ClassCastException even if settingItems, settingItemsScroll and
      // title are all present.
      id = R.id.settingItems;
      LinearLayout settingItems = ViewBindings.findChildViewById(rootView, id);
      if (settingItems == null) {
        break missingId;
      }

      id = R.id.settingItemsScroll;
      NestedScrollView settingItemsScroll = ViewBindings.findChildViewById(rootView, id);
      if (settingItemsScroll == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The first argument and parent are the same view, cast again here.
      return new CustomTeamMobileSettingsBinding((RelativeLayout) rootView, closeX, description,
          parent, settingItems, settingItemsScroll, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
