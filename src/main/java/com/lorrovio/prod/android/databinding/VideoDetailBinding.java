/*
 * Gives typed access to five views of the fragment_video_detail layout, plus static factories that
 * inflate that layout or bind an already inflated root. Overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated forms, which pass
 * R.layout.fragment_video_detail to ViewDataBinding. The layout declares no bindable variables, so
 * the class holds only view references that a subclass supplies once through the protected
 * constructor.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

public abstract class VideoDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView videoDetailCloseButton;

  @NonNull
  public final ProgressBar videoDetailProgress;

  @NonNull
  public final NestedScrollView videoDetailScrollView;

  @NonNull
  public final TextView videoDetailTitle;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View videoDetailTitleBreaker;

  /**
   * References are stored exactly as the subclass passes them, with no null checks, and cannot be
   * reassigned afterwards.
   */
  protected VideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView videoDetailCloseButton, ProgressBar videoDetailProgress,
      NestedScrollView videoDetailScrollView, TextView videoDetailTitle,
      View videoDetailTitleBreaker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoDetailCloseButton = videoDetailCloseButton;
    this.videoDetailProgress = videoDetailProgress;
    this.videoDetailScrollView = videoDetailScrollView;
    this.videoDetailTitle = videoDetailTitle;
    this.videoDetailTitleBreaker = videoDetailTitleBreaker;
  }

  /**
   * With attachToRoot false, root only lends layout parameters; with true, the inflated view is
   * also added to root.
   */
  @NonNull
  public static VideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static VideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoDetailBinding>inflateInternal(inflater, R.layout.fragment_video_detail, root, attachToRoot, component);
  }

  @NonNull
  public static VideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view has no container layout parameters until it is
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static VideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag equal the four-argument form called with (inflater, null,
    // false, component).
    return ViewDataBinding.<VideoDetailBinding>inflateInternal(inflater, R.layout.fragment_video_detail, null, false, component);
  }

  /**
   * For a view already inflated from fragment_video_detail; the view passed must be that layout's
   * root.
   */
  public static VideoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static VideoDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected base bind returns ViewDataBinding, so the cast narrows it to this type.
    return (VideoDetailBinding)bind(component, view, R.layout.fragment_video_detail);
  }
}
