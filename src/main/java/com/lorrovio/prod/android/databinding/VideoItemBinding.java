/*
 * Declares the views and bindable variables of the item_video layout, plus the ways to obtain a
 * binding for it. The constructor only stores the views passed in by a concrete subclass. Setters
 * for the three variables are left to that subclass, while the getters return the protected fields
 * it writes. The inflate overloads create the item_video tree, and bind attaches to a view that is
 * already inflated. The shorter forms pass DataBindingUtil's default component.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.labs.api.Video;
import com.lorrovio.prod.android.R;

/**
 * Every view field is final and assigned once in the constructor, so each reference stays fixed
 * for the binding's life.
 */
public abstract class VideoItemBinding extends ViewDataBinding {
  // views
  @NonNull
  public final RelativeLayout body;
  @NonNull
  public final ImageView checkbox;
  @NonNull
  public final TextView compactdate;
  @NonNull
  public final ImageView compactimage;
  @NonNull
  public final RelativeLayout compactmetaContainer;
  @NonNull
  public final TextView compactplaysText;
  @NonNull
  public final TextView compacttitle;
  @NonNull
  public final RelativeLayout content;
  @NonNull
  public final Button copyButton;
  @NonNull
  public final Button copyButtonIndicator;
  @NonNull
  public final TextView date;
  @NonNull
  public final ImageView image;
  @NonNull
  public final RelativeLayout insertBorder;
  @NonNull
  public final RelativeLayout metaContainer;
  @NonNull
  public final RelativeLayout nonSelectionLayout;
  @NonNull
  public final LinearLayout shareCTABadge;
  @NonNull
  public final TextView shareCTABadgeTitle;
  @NonNull
  public final TextView title;
  // variables
  @Bindable
  protected Boolean mHasCTA;
  /**
   * These are Boolean objects, so null is a separate state from false; how null is shown is up to
   * the subclass.
   */
  @Bindable
  protected Boolean mIsCompact;
  @Bindable
  protected Video mVideo;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and sets how many observable fields the
   * subclass can register.
   */
  protected VideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RelativeLayout body
      , ImageView checkbox
      , TextView compactdate
      , ImageView compactimage
      , RelativeLayout compactmetaContainer
      , TextView compactplaysText
      , TextView compacttitle
      , RelativeLayout content
      , Button copyButton
      , Button copyButtonIndicator
      , TextView date
      , ImageView image
      , RelativeLayout insertBorder
      , RelativeLayout metaContainer
      , RelativeLayout nonSelectionLayout
      , LinearLayout shareCTABadge
      , TextView shareCTABadgeTitle
      , TextView title
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.checkbox = checkbox;
    this.compactdate = compactdate;
    this.compactimage = compactimage;
    this.compactmetaContainer = compactmetaContainer;
    this.compactplaysText = compactplaysText;
    this.compacttitle = compacttitle;
    this.content = content;
    this.copyButton = copyButton;
    this.copyButtonIndicator = copyButtonIndicator;
    this.date = date;
    this.image = image;
    this.insertBorder = insertBorder;
    this.metaContainer = metaContainer;
    this.nonSelectionLayout = nonSelectionLayout;
    this.shareCTABadge = shareCTABadge;
    this.shareCTABadgeTitle = shareCTABadgeTitle;
    this.title = title;
  }
  /**
   * Declared abstract so the subclass can mark its dirty state and request a rebind along with
   * storing the value. The getter below only reads the field.
   */
  public abstract void setHasCTA(@Nullable java.lang.Boolean HasCTA);
  @Nullable
  public java.lang.Boolean getHasCTA() {
    return mHasCTA;
  }
  public abstract void setIsCompact(@Nullable java.lang.Boolean IsCompact);
  @Nullable
  public java.lang.Boolean getIsCompact() {
    return mIsCompact;
  }
  public abstract void setVideo(@Nullable com.lorrovio.labs.api.Video Video);
  @Nullable
  public com.lorrovio.labs.api.Video getVideo() {
    return mVideo;
  }
  /**
   * Uses the component currently set as default on DataBindingUtil.
   */
  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_video. As with LayoutInflater, attachToRoot true adds the new view to
    // root.
    return ViewDataBinding.<VideoItemBinding>inflateInternal(inflater, R.layout.item_video, root, attachToRoot, component);
  }
  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root's layout params from a parent are not
    // applied.
    return ViewDataBinding.<VideoItemBinding>inflateInternal(inflater, R.layout.item_video, null, false, component);
  }
  @NonNull
  public static VideoItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static VideoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates with the item_video layout id and casts the result to this type.
    return (VideoItemBinding)bind(component, view, R.layout.item_video);
  }
}
