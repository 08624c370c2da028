/*
 * Exposes the three views of the progress_circular layout: a CircularProgress parent, a
 * ProgressBar and a TextView. inflate creates them from the layout, and bind attaches to a tree
 * already built from it. Each path hands off to ViewDataBinding, which returns the concrete
 * subclass. There are no variable setters, so callers only read the final view fields.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;
import com.lorrovio.prod.android.views.CircularProgress;

public abstract class CircularProgressBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgress circularProgressParent;

  @NonNull
  public final ProgressBar circularProgressProgressbar;

  @NonNull
  public final TextView circularProgressText;

  /**
   * Only subclasses call this, passing views already found in the tree. Each field is assigned
   * once and never changes afterward.
   */
  protected CircularProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgress circularProgressParent, ProgressBar circularProgressProgressbar,
      TextView circularProgressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circularProgressParent = circularProgressParent;
    this.circularProgressProgressbar = circularProgressProgressbar;
    this.circularProgressText = circularProgressText;
  }

  @NonNull
  public static CircularProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CircularProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<CircularProgressBinding>inflateInternal(inflater, R.layout.progress_circular, root, attachToRoot, component);
  }

  @NonNull
  public static CircularProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CircularProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned tree is not attached anywhere.
    return ViewDataBinding.<CircularProgressBinding>inflateInternal(inflater, R.layout.progress_circular, null, false, component);
  }

  public static CircularProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CircularProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result, so the view must come from progress_circular.
    return (CircularProgressBinding)bind(component, view, R.layout.progress_circular);
  }
}
