/*
 * Binds the custom_keyboard_topbar layout. After inflation, bind resolves sixteen child views by
 * ID beneath the root, takes the root itself as a seventeenth, and stores them all in public final
 * fields. The included dropdown view is wrapped in its own CustomFolderDropdownBinding rather than
 * kept as a plain view. Construction succeeds only when every lookup succeeds. Otherwise the first
 * absent ID in lookup order is named in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovio.prod.android.R;

public final class CustomKeyboardTopbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  /**
   * Same object as rootView. bind takes it from the root cast rather than an ID lookup, so it can
   * never be the view reported as missing.
   */
  @NonNull
  public final RelativeLayout customKeyboardTopBarRoot;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView indicatorAnimator;

  @NonNull
  public final RelativeLayout indicatorBar;

  @NonNull
  public final RelativeLayout indicatorLayout;

  @NonNull
  public final LinearLayout indicatorLayoutContent;

  @NonNull
  public final ImageView indicatorRecord;

  @NonNull
  public final ImageView indicatorVideos;

  /**
   * Holds a nested binding rather than a raw view: bind finds the included view by ID, then passes
   * it to CustomFolderDropdownBinding.bind, and callers receive that wrapper.
   */
  @NonNull
  public final CustomFolderDropdownBinding keyboardDropdown;

  @NonNull
  public final RelativeLayout keyboardTopBarDropdownLayout;

  @NonNull
  public final RelativeLayout notificationBanner;

  @NonNull
  public final TextView notificationBannerTitle;

  @NonNull
  public final LinearLayout recordButtonLayout;

  @NonNull
  public final ImageView recordIcon;

  @NonNull
  public final LinearLayout videosButtonLayout;

  @NonNull
  public final ImageView videosIcon;

  /**
   * Receives the root twice, once as rootView for getRoot and once as customKeyboardTopBarRoot.
   * Several neighbouring parameters share a type, so a swapped argument at the call in bind would
   * still compile; keep the call's order matched to this list.
   */
  private CustomKeyboardTopbarBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull RelativeLayout customKeyboardTopBarRoot,
      @NonNull ImageView icon, @NonNull ImageView indicatorAnimator,
      @NonNull RelativeLayout indicatorBar, @NonNull RelativeLayout indicatorLayout,
      @NonNull LinearLayout indicatorLayoutContent, @NonNull ImageView indicatorRecord,
      @NonNull ImageView indicatorVideos, @NonNull CustomFolderDropdownBinding keyboardDropdown,
      @NonNull RelativeLayout keyboardTopBarDropdownLayout,
      @NonNull RelativeLayout notificationBanner, @NonNull TextView notificationBannerTitle,
      @NonNull LinearLayout recordButtonLayout, @NonNull ImageView recordIcon,
      @NonNull LinearLayout videosButtonLayout, @NonNull ImageView videosIcon) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.customKeyboardTopBarRoot = customKeyboardTopBarRoot;
    this.icon = icon;
    this.indicatorAnimator = indicatorAnimator;
    this.indicatorBar = indicatorBar;
    this.indicatorLayout = indicatorLayout;
    this.indicatorLayoutContent = indicatorLayoutContent;
    this.indicatorRecord = indicatorRecord;
    this.indicatorVideos = indicatorVideos;
    this.keyboardDropdown = keyboardDropdown;
    this.keyboardTopBarDropdownLayout = keyboardTopBarDropdownLayout;
    this.notificationBanner = notificationBanner;
    this.notificationBannerTitle = notificationBannerTitle;
    this.recordButtonLayout = recordButtonLayout;
    this.recordIcon = recordIcon;
    this.videosButtonLayout = videosButtonLayout;
    this.videosIcon = videosIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomKeyboardTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomKeyboardTopbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent false the inflater returns the
    // top bar's own RelativeLayout, which bind casts. With true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.custom_keyboard_topbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomKeyboardTopbarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      // Lookup order decides which ID is reported. If both icon and videosIcon are absent, the
      // break happens with id equal to R.id.icon, because the later assignments never run.
      id = R.id.actionLayout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      // This cast runs after actionLayout is found. A root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-view error.
      RelativeLayout customKeyboardTopBarRoot = (RelativeLayout) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.indicatorAnimator;
      ImageView indicatorAnimator = ViewBindings.findChildViewById(rootView, id);
      if (indicatorAnimator == null) {
        break missingId;
      }

      id = R.id.indicatorBar;
      RelativeLayout indicatorBar = ViewBindings.findChildViewById(rootView, id);
      if (indicatorBar == null) {
        break missingId;
      }

      id = R.id.indicatorLayout;
      RelativeLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.indicatorLayoutContent;
      LinearLayout indicatorLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayoutContent == null) {
        break missingId;
      }

      id = R.id.indicatorRecord;
      ImageView indicatorRecord = ViewBindings.findChildViewById(rootView, id);
      if (indicatorRecord == null) {
        break missingId;
      }

      id = R.id.indicatorVideos;
      ImageView indicatorVideos = ViewBindings.findChildViewById(rootView, id);
      if (indicatorVideos == null) {
        break missingId;
      }

      id = R.id.keyboardDropdown;
      // Found as a plain View because its concrete type belongs to the included layout. The null
      // check comes first, so the nested bind never receives null.
      View keyboardDropdown = ViewBindings.findChildViewById(rootView, id);
      if (keyboardDropdown == null) {
        break missingId;
      }
      // Called before the remaining lookups. If the nested bind throws,
      // keyboardTopBarDropdownLayout and the later IDs are never checked, and that exception does
      // not become this method's missing-ID message.
      CustomFolderDropdownBinding binding_keyboardDropdown = CustomFolderDropdownBinding.bind(keyboardDropdown);

      id = R.id.keyboardTopBarDropdownLayout;
      RelativeLayout keyboardTopBarDropdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardTopBarDropdownLayout == null) {
        break missingId;
      }

      id = R.id.notificationBanner;
      RelativeLayout notificationBanner = ViewBindings.findChildViewById(rootView, id);
      if (notificationBanner == null) {
        break missingId;
      }

      id = R.id.notificationBannerTitle;
      TextView notificationBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationBannerTitle == null) {
        break missingId;
      }

      id = R.id.recordButtonLayout;
      LinearLayout recordButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordButtonLayout == null) {
        break missingId;
      }

      id = R.id.recordIcon;
      ImageView recordIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordIcon == null) {
        break missingId;
      }

      id = R.id.videosButtonLayout;
      LinearLayout videosButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (videosButtonLayout == null) {
        break missingId;
      }

      id = R.id.videosIcon;
      ImageView videosIcon = ViewBindings.findChildViewById(rootView, id);
      if (videosIcon == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; customKeyboardTopBarRoot fills both the
      // rootView and the customKeyboardTopBarRoot parameters.
      return new CustomKeyboardTopbarBinding(customKeyboardTopBarRoot, actionLayout,
          customKeyboardTopBarRoot, icon, indicatorAnimator, indicatorBar, indicatorLayout,
          indicatorLayoutContent, indicatorRecord, indicatorVideos, binding_keyboardDropdown,
          keyboardTopBarDropdownLayout, notificationBanner, notificationBannerTitle,
          recordButtonLayout, recordIcon, videosButtonLayout, videosIcon);
    }
    // Only a break reaches this line, so id holds the ID whose lookup returned null.
    // getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
