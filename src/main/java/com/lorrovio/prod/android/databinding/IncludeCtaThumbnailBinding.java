/*
 * Gives typed access to the views of the include_cta_thumbnail layout, whose root is a
 * CTAThumbnail. Both inflate overloads end in bind, which looks up six child views by ID and
 * builds the object only when all are found. One of them, fauxPlayButton, is an included layout.
 * Instead of the raw view, bind hands it to IncludeSharePreviewFauxPlayIconBinding.bind and keeps
 * the nested binding, so that layout's views are reached through this field.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovio.prod.android.R;
import com.lorrovio.prod.android.views.CTAThumbnail;

public final class IncludeCtaThumbnailBinding implements ViewBinding {
  @NonNull
  private final CTAThumbnail rootView;

  @NonNull
  public final RelativeLayout ctaBanner;

  @NonNull
  public final ImageView ctaBannerCaret;

  @NonNull
  public final TextView ctaBannerText;

  @NonNull
  public final IncludeSharePreviewFauxPlayIconBinding fauxPlayButton;

  @NonNull
  public final TextView thumbnailButton;

  @NonNull
  public final ImageView thumbnailImage;

  private IncludeCtaThumbnailBinding(@NonNull CTAThumbnail rootView,
      @NonNull RelativeLayout ctaBanner, @NonNull ImageView ctaBannerCaret,
      @NonNull TextView ctaBannerText, @NonNull IncludeSharePreviewFauxPlayIconBinding fauxPlayButton,
      @NonNull TextView thumbnailButton, @NonNull ImageView thumbnailImage) {
    this.rootView = rootView;
    this.ctaBanner = ctaBanner;
    this.ctaBannerCaret = ctaBannerCaret;
    this.ctaBannerText = ctaBannerText;
    this.fauxPlayButton = fauxPlayButton;
    this.thumbnailButton = thumbnailButton;
    this.thumbnailImage = thumbnailImage;
  }

  @Override
  @NonNull
  public CTAThumbnail getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCtaThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCtaThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters and attaching happens below. attachToParent true
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.include_cta_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCtaThumbnailBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out to the exception after the block; only a full pass reaches the
    // return.
    missingId: {
      id = R.id.ctaBanner;
      RelativeLayout ctaBanner = ViewBindings.findChildViewById(rootView, id);
      if (ctaBanner == null) {
        break missingId;
      }

      id = R.id.ctaBannerCaret;
      ImageView ctaBannerCaret = ViewBindings.findChildViewById(rootView, id);
      if (ctaBannerCaret == null) {
        break missingId;
      }

      id = R.id.ctaBannerText;
      TextView ctaBannerText = ViewBindings.findChildViewById(rootView, id);
      if (ctaBannerText == null) {
        break missingId;
      }

      id = R.id.fauxPlayButton;
      // Looked up as a plain View because the nested binding decides its type. The null check
      // comes before the nested bind, so a missing include is reported under this ID.
      View fauxPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (fauxPlayButton == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the outer lookups. If it throws for one of the
      // included layout's views, the lookups after this one never run.
      IncludeSharePreviewFauxPlayIconBinding binding_fauxPlayButton = IncludeSharePreviewFauxPlayIconBinding.bind(fauxPlayButton);

      id = R.id.thumbnailButton;
      TextView thumbnailButton = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailButton == null) {
        break missingId;
      }

      id = R.id.thumbnailImage;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the view given to bind is not a
      // CTAThumbnail.
      return new IncludeCtaThumbnailBinding((CTAThumbnail) rootView, ctaBanner, ctaBannerCaret,
          ctaBannerText, binding_fauxPlayButton, thumbnailButton, thumbnailImage);
    }
    // id still holds the ID whose lookup failed, so the message names the first absent view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
