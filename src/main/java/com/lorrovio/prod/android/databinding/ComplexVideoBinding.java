/*
 * Holds typed references to every identified view of the fragment_complex_video layout. These
 * include toolbar, title, search and add views, a VideoView with its layout and progress bar, and
 * a menu with text views and two rows of ImageView buttons. The rest are a RecyclerView and a
 * second ProgressBar. inflate builds the tree from the layout, and bind wraps a tree already built
 * from it. Both delegate to ViewDataBinding, which creates the concrete subclass that fills every
 * field in its constructor. With no variables to set, the class serves only as a typed view
 * lookup.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovio.prod.android.R;

public abstract class ComplexVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addButton;

  @NonNull
  public final TextView fragmentVideoGalleryTitle;

  @NonNull
  public final RelativeLayout menu;

  @NonNull
  public final ImageView menuButtonDelete;

  @NonNull
  public final ImageView menuButtonDownload;

  @NonNull
  public final ImageView menuButtonEdit;

  @NonNull
  public final ImageView menuButtonEmail;

  /**
   * The Mini fields cover email, options, share and text actions that also exist in the full row.
   * They are separate views with their own ids, so hiding or changing one row leaves the other as
   * it is.
   */
  @NonNull
  public final ImageView menuButtonMiniEmail;

  @NonNull
  public final ImageView menuButtonMiniOptions;

  @NonNull
  public final ImageView menuButtonMiniShare;

  @NonNull
  public final ImageView menuButtonMiniText;

  @NonNull
  public final ImageView menuButtonOptions;

  @NonNull
  public final ImageView menuButtonShare;

  @NonNull
  public final ImageView menuButtonText;

  @NonNull
  public final LinearLayout menuButtons;

  @NonNull
  public final LinearLayout menuButtonsMini;

  @NonNull
  public final LinearLayout menuText;

  @NonNull
  public final TextView menuTextDate;

  @NonNull
  public final TextView menuTextTitle;

  /**
   * progress and videoViewProgress are two distinct ProgressBar views, so showing one does not
   * show the other.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout search;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Playback state lives in this VideoView itself, not in the binding.
   */
  @NonNull
  public final VideoView videoView;

  @NonNull
  public final RelativeLayout videoViewLayout;

  @NonNull
  public final ProgressBar videoViewProgress;

  /**
   * Parameters are sorted by name, not by layout position, and the subclass passes each one by
   * array slot. So a new view needs a field here, a parameter in this sorted position and a
   * matching slot in the subclass.
   */
  protected ComplexVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addButton, TextView fragmentVideoGalleryTitle, RelativeLayout menu,
      ImageView menuButtonDelete, ImageView menuButtonDownload, ImageView menuButtonEdit,
      ImageView menuButtonEmail, ImageView menuButtonMiniEmail, ImageView menuButtonMiniOptions,
      ImageView menuButtonMiniShare, ImageView menuButtonMiniText, ImageView menuButtonOptions,
      ImageView menuButtonShare, ImageView menuButtonText, LinearLayout menuButtons,
      LinearLayout menuButtonsMini, LinearLayout menuText, TextView menuTextDate,
      TextView menuTextTitle, ProgressBar progress, RecyclerView recyclerView,
      RelativeLayout search, EditText searchEditText, ImageView searchIcon, RelativeLayout toolbar,
      VideoView videoView, RelativeLayout videoViewLayout, ProgressBar videoViewProgress) {
    // The count of observed fields comes from the subclass, which passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.fragmentVideoGalleryTitle = fragmentVideoGalleryTitle;
    this.menu = menu;
    this.menuButtonDelete = menuButtonDelete;
    this.menuButtonDownload = menuButtonDownload;
    this.menuButtonEdit = menuButtonEdit;
    this.menuButtonEmail = menuButtonEmail;
    this.menuButtonMiniEmail = menuButtonMiniEmail;
    this.menuButtonMiniOptions = menuButtonMiniOptions;
    this.menuButtonMiniShare = menuButtonMiniShare;
    this.menuButtonMiniText = menuButtonMiniText;
    this.menuButtonOptions = menuButtonOptions;
    this.menuButtonShare = menuButtonShare;
    this.menuButtonText = menuButtonText;
    this.menuButtons = menuButtons;
    this.menuButtonsMini = menuButtonsMini;
    this.menuText = menuText;
    this.menuTextDate = menuTextDate;
    this.menuTextTitle = menuTextTitle;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.search = search;
    this.searchEditText = searchEditText;
    this.searchIcon = searchIcon;
    this.toolbar = toolbar;
    this.videoView = videoView;
    this.videoViewLayout = videoViewLayout;
    this.videoViewProgress = videoViewProgress;
  }

  @NonNull
  public static ComplexVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComplexVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses R.layout.fragment_complex_video, and the result is the concrete subclass created for
    // that layout.
    return ViewDataBinding.<ComplexVideoBinding>inflateInternal(inflater, R.layout.fragment_complex_video, root, attachToRoot, component);
  }

  @NonNull
  public static ComplexVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComplexVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false.
    return ViewDataBinding.<ComplexVideoBinding>inflateInternal(inflater, R.layout.fragment_complex_video, null, false, component);
  }

  public static ComplexVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComplexVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_complex_video.
    return (ComplexVideoBinding)bind(component, view, R.layout.fragment_complex_video);
  }
}
