/*
 * Abstract binding for the onboarding page layout item_onboarding_view. It holds eight views:
 * title, message, button, a video view with an overlay and progress bar, and two containers. Every
 * static inflate and bind method passes that layout id to inflateInternal or bind. Overloads
 * without a component argument pass DataBindingUtil's default component to the deprecated
 * overloads.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

public abstract class OnboardingViewPageBinding extends ViewDataBinding {
  @NonNull
  public final Button onboardingButton;

  @NonNull
  public final TextView onboardingMessage;

  @NonNull
  public final TextView onboardingTitle;

  @NonNull
  public final View overlay;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout textLayout;

  @NonNull
  public final RelativeLayout topPanel;

  @NonNull
  public final VideoView videoView;

  /**
   * Fields are final and assigned only here, so each binding stays tied to the views of the tree
   * it was created from.
   */
  protected OnboardingViewPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button onboardingButton, TextView onboardingMessage, TextView onboardingTitle, View overlay,
      ProgressBar progress, RelativeLayout textLayout, RelativeLayout topPanel,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onboardingButton = onboardingButton;
    this.onboardingMessage = onboardingMessage;
    this.onboardingTitle = onboardingTitle;
    this.overlay = overlay;
    this.progress = progress;
    this.textLayout = textLayout;
    this.topPanel = topPanel;
    this.videoView = videoView;
  }

  /**
   * Inflates using root's layout params. With attachToRoot false, the caller must add the returned
   * root view itself.
   */
  @NonNull
  public static OnboardingViewPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingViewPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OnboardingViewPageBinding>inflateInternal(inflater, R.layout.item_onboarding_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is not attached to any
   * container.
   */
  @NonNull
  public static OnboardingViewPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingViewPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OnboardingViewPageBinding>inflateInternal(inflater, R.layout.item_onboarding_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_onboarding_view, and the cast assumes that layout.
   */
  public static OnboardingViewPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardingViewPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (OnboardingViewPageBinding)bind(component, view, R.layout.item_onboarding_view);
  }
}
