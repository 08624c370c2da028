/*
 * Holds direct references to the views of the navigation bar layout, R.layout.fragment_navbar, and
 * offers static factories that either inflate that layout or wrap a view already inflated from it.
 * Every factory funnels into one of two ViewDataBinding helpers, inflateInternal or bind, always
 * passing this same layout id so the library returns the binding for that layout. Overloads that
 * take no component fill in DataBindingUtil.getDefaultComponent(), and those taking an explicit
 * component are marked deprecated. No bindable variables are declared, so the class only exposes
 * views.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

public abstract class NavBarBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once by the constructor, so a binding always points at the
   * views it was created with; inflating again yields a new binding rather than updating these.
   */
  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final RelativeLayout indicatorBar;

  @NonNull
  public final RelativeLayout indicatorLayout;

  @NonNull
  public final LinearLayout indicatorLayoutContent;

  @NonNull
  public final RelativeLayout navBarButtonRecorderImage;

  @NonNull
  public final ImageView navBarButtonRecorderImageIcon;

  @NonNull
  public final RelativeLayout navBarButtonTrackingImage;

  @NonNull
  public final ImageView navBarButtonTrackingImageIcon;

  @NonNull
  public final RelativeLayout navBarButtonVideosImage;

  @NonNull
  public final ImageView navBarButtonVideosImageIcon;

  @NonNull
  public final ImageView navBarFlatIndicatorAnimator;

  @NonNull
  public final ImageView navBarFlatIndicatorRecord;

  @NonNull
  public final ImageView navBarFlatIndicatorTracking;

  @NonNull
  public final ImageView navBarFlatIndicatorVideos;

  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final RelativeLayout recordButton;

  @NonNull
  public final RelativeLayout settingsButton;

  @NonNull
  public final ImageView settingsButtonImage;

  @NonNull
  public final RelativeLayout trackingButton;

  @NonNull
  public final RelativeLayout videosButton;

  /**
   * Only subclasses call this; they pass each view already cast to its type, with _localFieldCount
   * telling the base class how many observable fields it watches, and the argument order must
   * match this parameter order exactly.
   */
  protected NavBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonLayout, RelativeLayout content, RelativeLayout indicatorBar,
      RelativeLayout indicatorLayout, LinearLayout indicatorLayoutContent,
      RelativeLayout navBarButtonRecorderImage, ImageView navBarButtonRecorderImageIcon,
      RelativeLayout navBarButtonTrackingImage, ImageView navBarButtonTrackingImageIcon,
      RelativeLayout navBarButtonVideosImage, ImageView navBarButtonVideosImageIcon,
      ImageView navBarFlatIndicatorAnimator, ImageView navBarFlatIndicatorRecord,
      ImageView navBarFlatIndicatorTracking, ImageView navBarFlatIndicatorVideos,
      RelativeLayout parent, RelativeLayout recordButton, RelativeLayout settingsButton,
      ImageView settingsButtonImage, RelativeLayout trackingButton, RelativeLayout videosButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLayout = buttonLayout;
    this.content = content;
    this.indicatorBar = indicatorBar;
    this.indicatorLayout = indicatorLayout;
    this.indicatorLayoutContent = indicatorLayoutContent;
    this.navBarButtonRecorderImage = navBarButtonRecorderImage;
    this.navBarButtonRecorderImageIcon = navBarButtonRecorderImageIcon;
    this.navBarButtonTrackingImage = navBarButtonTrackingImage;
    this.navBarButtonTrackingImageIcon = navBarButtonTrackingImageIcon;
    this.navBarButtonVideosImage = navBarButtonVideosImage;
    this.navBarButtonVideosImageIcon = navBarButtonVideosImageIcon;
    this.navBarFlatIndicatorAnimator = navBarFlatIndicatorAnimator;
    this.navBarFlatIndicatorRecord = navBarFlatIndicatorRecord;
    this.navBarFlatIndicatorTracking = navBarFlatIndicatorTracking;
    this.navBarFlatIndicatorVideos = navBarFlatIndicatorVideos;
    this.parent = parent;
    this.recordButton = recordButton;
    this.settingsButton = settingsButton;
    this.settingsButtonImage = settingsButtonImage;
    this.trackingButton = trackingButton;
    this.videosButton = videosButton;
  }

  @NonNull
  public static NavBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component held by DataBindingUtil so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; with false, root, if not
    // null, only supplies layout params for the new root view.
    return ViewDataBinding.<NavBarBinding>inflateInternal(inflater, R.layout.fragment_navbar, root, attachToRoot, component);
  }

  @NonNull
  public static NavBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached and
    // has no parent layout params; the caller must add it to a hierarchy itself.
    return ViewDataBinding.<NavBarBinding>inflateInternal(inflater, R.layout.fragment_navbar, null, false, component);
  }

  @NonNull
  public static NavBarBinding bind(@NonNull View view) {
    // Unlike inflate, bind wraps a view hierarchy that already exists instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_navbar layout for the cast to hold.
    return (NavBarBinding)bind(component, view, R.layout.fragment_navbar);
  }
}
