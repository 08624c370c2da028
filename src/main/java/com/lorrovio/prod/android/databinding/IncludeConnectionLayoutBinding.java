/*
 * Gives typed access to the connection layout: its RelativeLayout root, a content area, a progress
 * section and three text views. inflate inflates the layout without attaching it, adds it to the
 * parent when asked, and passes it to bind. bind resolves each child by ID in a fixed order and
 * throws on the first one that is missing.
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

public final class IncludeConnectionLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, exposed under its layout ID name as well as through
   * getRoot.
   */
  @NonNull
  public final RelativeLayout includeConnectionLayout;

  @NonNull
  public final RelativeLayout mainConnectionLayoutContent;

  @NonNull
  public final LinearLayout mainConnectionLayoutProgress;

  @NonNull
  public final TextView mainConnectionLayoutProgressTitle;

  @NonNull
  public final TextView mainConnectionLayoutSubtitle;

  @NonNull
  public final TextView mainConnectionLayoutTitle;

  /**
   * The arguments are stored unchanged. Each must be non-null, which bind ensures by checking
   * every lookup.
   */
  private IncludeConnectionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout includeConnectionLayout,
      @NonNull RelativeLayout mainConnectionLayoutContent,
      @NonNull LinearLayout mainConnectionLayoutProgress,
      @NonNull TextView mainConnectionLayoutProgressTitle,
      @NonNull TextView mainConnectionLayoutSubtitle,
      @NonNull TextView mainConnectionLayoutTitle) {
    this.rootView = rootView;
    this.includeConnectionLayout = includeConnectionLayout;
    this.mainConnectionLayoutContent = mainConnectionLayoutContent;
    this.mainConnectionLayoutProgress = mainConnectionLayoutProgress;
    this.mainConnectionLayoutProgressTitle = mainConnectionLayoutProgressTitle;
    this.mainConnectionLayoutSubtitle = mainConnectionLayoutSubtitle;
    this.mainConnectionLayoutTitle = mainConnectionLayoutTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeConnectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeConnectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand below. When attachToParent is true, a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.include_connection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeConnectionLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing, for the error message.
    int id;
    missingId: {
      // The root is cast rather than looked up, so it needs no null check. A root that is not a
      // RelativeLayout throws ClassCastException here, before any lookup runs.
      RelativeLayout includeConnectionLayout = (RelativeLayout) rootView;

      // The lookups run in this order, so when several views are missing the message names the
      // earliest. For example, with both the progress view and the subtitle absent, id is
      // main_connection_layout_progress when the block is left.
      id = R.id.main_connection_layout_content;
      RelativeLayout mainConnectionLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (mainConnectionLayoutContent == null) {
        break missingId;
      }

      id = R.id.main_connection_layout_progress;
      LinearLayout mainConnectionLayoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (mainConnectionLayoutProgress == null) {
        break missingId;
      }

      id = R.id.main_connection_layout_progress_title;
      TextView mainConnectionLayoutProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainConnectionLayoutProgressTitle == null) {
        break missingId;
      }

      id = R.id.main_connection_layout_subtitle;
      TextView mainConnectionLayoutSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (mainConnectionLayoutSubtitle == null) {
        break missingId;
      }

      id = R.id.main_connection_layout_title;
      TextView mainConnectionLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainConnectionLayoutTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views. rootView and includeConnectionLayout
      // are passed as the same object.
      return new IncludeConnectionLayoutBinding((RelativeLayout) rootView, includeConnectionLayout,
          mainConnectionLayoutContent, mainConnectionLayoutProgress,
          mainConnectionLayoutProgressTitle, mainConnectionLayoutSubtitle, mainConnectionLayoutTitle);
    }
    // Resolves the name of the ID stored just before the failed lookup, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
