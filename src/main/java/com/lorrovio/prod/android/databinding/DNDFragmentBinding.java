/*
 * Declares the binding for the do-not-disturb fragment layout, exposing its six views as final
 * fields that a subclass fills through the protected constructor. The static inflate and bind
 * methods are the entry points. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads, which hand R.layout.fragment_do_not_disturb to
 * inflateInternal or bind. No bindable variables are declared, so the binding only gives typed
 * access to views.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

public abstract class DNDFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView exampleImage;

  @NonNull
  public final RelativeLayout fragmentToolbarDnd;

  @NonNull
  public final TextView fragmentVideoGalleryTitle;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  protected DNDFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeBtn, ImageView exampleImage, RelativeLayout fragmentToolbarDnd,
      TextView fragmentVideoGalleryTitle, TextView text1, TextView text2) {
    // _localFieldCount is the number of observable fields the subclass tracks; it is forwarded
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.exampleImage = exampleImage;
    this.fragmentToolbarDnd = fragmentToolbarDnd;
    this.fragmentVideoGalleryTitle = fragmentVideoGalleryTitle;
    this.text1 = text1;
    this.text2 = text2;
  }

  @NonNull
  public static DNDFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DNDFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; either way the binding for the
    // new view tree is returned.
    return ViewDataBinding.<DNDFragmentBinding>inflateInternal(inflater, R.layout.fragment_do_not_disturb, root, attachToRoot, component);
  }

  @NonNull
  public static DNDFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DNDFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is inflated detached and without layout params from a
    // parent.
    return ViewDataBinding.<DNDFragmentBinding>inflateInternal(inflater, R.layout.fragment_do_not_disturb, null, false, component);
  }

  public static DNDFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DNDFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for the view, and the result is cast to this type.
    return (DNDFragmentBinding)bind(component, view, R.layout.fragment_do_not_disturb);
  }
}
