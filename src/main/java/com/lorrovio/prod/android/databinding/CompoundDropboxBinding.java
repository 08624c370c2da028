/*
 * Gives typed access to six views of the include_compound_dropbox layout. They are a custom
 * compound view named parent, a title TextView, a drop ImageView, a ScrollView, a content
 * RelativeLayout and a plain View named breaker. inflate builds them from the layout, and bind
 * attaches to an existing tree. Both go through ViewDataBinding, which returns the concrete
 * subclass that fills the fields. No variable setters exist, so the class is a typed lookup only.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;
import com.lorrovio.prod.android.compound.CompoundDropBox;

public abstract class CompoundDropboxBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so callers get only base View methods without a cast.
   */
  @NonNull
  public final View breaker;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView dropButton;

  @NonNull
  public final CompoundDropBox parent;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView title;

  /**
   * Only subclasses call this, and the parameter order here fixes the order in which they must
   * pass the views.
   */
  protected CompoundDropboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View breaker, RelativeLayout content, ImageView dropButton, CompoundDropBox parent,
      ScrollView scrollView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.breaker = breaker;
    this.content = content;
    this.dropButton = dropButton;
    this.parent = parent;
    this.scrollView = scrollView;
    this.title = title;
  }

  @NonNull
  public static CompoundDropboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CompoundDropboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A root with attachToRoot false still lets the inflater take layout parameters from it.
    return ViewDataBinding.<CompoundDropboxBinding>inflateInternal(inflater, R.layout.include_compound_dropbox, root, attachToRoot, component);
  }

  @NonNull
  public static CompoundDropboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CompoundDropboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree, since no parent is given.
    return ViewDataBinding.<CompoundDropboxBinding>inflateInternal(inflater, R.layout.include_compound_dropbox, null, false, component);
  }

  public static CompoundDropboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CompoundDropboxBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from include_compound_dropbox, because the base result is
    // cast to this type.
    return (CompoundDropboxBinding)bind(component, view, R.layout.include_compound_dropbox);
  }
}
