/*
 * Holds typed references to the views of the fragment_videos layout, including nested bindings for
 * the folder dropdown, trial handler, no-network, empty-list and search bar sections, together
 * with nine bindable Boolean flags such as isLoading and showNoVideos. Each flag pairs an abstract
 * setter, which leaves storing the value and scheduling any rebind to the subclass, with a getter
 * that reads the protected field directly. Static inflate and bind overloads without a component
 * look up DataBindingUtil's default component and delegate to the deprecated overloads, which hand
 * R.layout.fragment_videos to ViewDataBinding. The subclass passes every view and nested binding
 * once through the protected constructor.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorrovio.prod.android.R;

public abstract class VideoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout fragmentErrorSwipeRefresh;

  @NonNull
  public final RelativeLayout fragmentPlacard;

  @NonNull
  public final RelativeLayout fragmentVideoCore;

  @NonNull
  public final FrameLayout fragmentVideoDialogFrame;

  @NonNull
  public final TextView fragmentVideoGalleryTitle;

  /**
   * A binding rather than a view: the dropdown's own views are reached through this object's
   * fields, and its root through getRoot().
   */
  @NonNull
  public final CustomFolderDropdownBinding fragmentVideoLabelDropdown;

  @NonNull
  public final RelativeLayout fragmentVideoLabelDropdownParent;

  @NonNull
  public final RelativeLayout fragmentVideoLabelDropdownPlacard;

  @NonNull
  public final ProgressBar fragmentVideoProgress;

  @NonNull
  public final SwipeRefreshLayout fragmentVideoSwipeRefresh;

  @NonNull
  public final RelativeLayout fragmentVideoSwipeRefreshOverlay;

  @NonNull
  public final RelativeLayout fragmentVideoToolbar;

  /**
   * Nested binding for the trial handler section; like the other binding-typed fields it is handed
   * in by the subclass, not created here.
   */
  @NonNull
  public final FragmentTrialhandlerBinding fragmentVideoTrialhandler;

  /**
   * Separate nested bindings cover the no-network and no-videos states, each with its own views.
   */
  @NonNull
  public final ContentVideosNoNetworkBinding fragmentVideosNoNetworkLayout;

  @NonNull
  public final ContentVideosEmptyBinding fragmentVideosNoVideosLayout;

  /**
   * The fully qualified name refers to the same RecyclerView type that is imported above.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView fragmentVideosRecycler;

  /**
   * Binding for the included search bar; its root view is reached through getRoot().
   */
  @NonNull
  public final IncludeSearchbarBinding search;

  @NonNull
  public final ImageView videoGalleryAddButton;

  @NonNull
  public final ImageView videoSelectionCloseBtn;

  @NonNull
  public final ImageView videoSelectionDeleteBtn;

  @NonNull
  public final RelativeLayout videoSelectionLayout;

  @NonNull
  public final TextView videoSelectionText;

  @NonNull
  public final RelativeLayout videoUploadButton;

  /**
   * Like the other flags below, a nullable Boolean that stays null until its setter runs, so
   * unboxing a getter's result without a null check throws NullPointerException.
   */
  @Bindable
  protected Boolean mFilterIsOpen;

  @Bindable
  protected Boolean mIsLoading;

  @Bindable
  protected Boolean mIsSelectionModeEnabled;

  @Bindable
  protected Boolean mIsUploadEnabled;

  @Bindable
  protected Boolean mShowNoNetwork;

  @Bindable
  protected Boolean mShowNoResults;

  @Bindable
  protected Boolean mShowNoVideos;

  @Bindable
  protected Boolean mShowingDialog;

  @Bindable
  protected Boolean mShowingFilter;

  /**
   * Twenty-three references are stored as given with no null checks; several neighbours share a
   * type, such as the RelativeLayouts, so swapped arguments would compile and must be matched by
   * parameter name.
   */
  protected VideoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout fragmentErrorSwipeRefresh, RelativeLayout fragmentPlacard,
      RelativeLayout fragmentVideoCore, FrameLayout fragmentVideoDialogFrame,
      TextView fragmentVideoGalleryTitle, CustomFolderDropdownBinding fragmentVideoLabelDropdown,
      RelativeLayout fragmentVideoLabelDropdownParent,
      RelativeLayout fragmentVideoLabelDropdownPlacard, ProgressBar fragmentVideoProgress,
      SwipeRefreshLayout fragmentVideoSwipeRefresh,
      RelativeLayout fragmentVideoSwipeRefreshOverlay, RelativeLayout fragmentVideoToolbar,
      FragmentTrialhandlerBinding fragmentVideoTrialhandler,
      ContentVideosNoNetworkBinding fragmentVideosNoNetworkLayout,
      ContentVideosEmptyBinding fragmentVideosNoVideosLayout,
      RecyclerView fragmentVideosRecycler, IncludeSearchbarBinding search,
      ImageView videoGalleryAddButton, ImageView videoSelectionCloseBtn,
      ImageView videoSelectionDeleteBtn, RelativeLayout videoSelectionLayout,
      TextView videoSelectionText, RelativeLayout videoUploadButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentErrorSwipeRefresh = fragmentErrorSwipeRefresh;
    this.fragmentPlacard = fragmentPlacard;
    this.fragmentVideoCore = fragmentVideoCore;
    this.fragmentVideoDialogFrame = fragmentVideoDialogFrame;
    this.fragmentVideoGalleryTitle = fragmentVideoGalleryTitle;
    this.fragmentVideoLabelDropdown = fragmentVideoLabelDropdown;
    this.fragmentVideoLabelDropdownParent = fragmentVideoLabelDropdownParent;
    this.fragmentVideoLabelDropdownPlacard = fragmentVideoLabelDropdownPlacard;
    this.fragmentVideoProgress = fragmentVideoProgress;
    this.fragmentVideoSwipeRefresh = fragmentVideoSwipeRefresh;
    this.fragmentVideoSwipeRefreshOverlay = fragmentVideoSwipeRefreshOverlay;
    this.fragmentVideoToolbar = fragmentVideoToolbar;
    this.fragmentVideoTrialhandler = fragmentVideoTrialhandler;
    this.fragmentVideosNoNetworkLayout = fragmentVideosNoNetworkLayout;
    this.fragmentVideosNoVideosLayout = fragmentVideosNoVideosLayout;
    this.fragmentVideosRecycler = fragmentVideosRecycler;
    this.search = search;
    this.videoGalleryAddButton = videoGalleryAddButton;
    this.videoSelectionCloseBtn = videoSelectionCloseBtn;
    this.videoSelectionDeleteBtn = videoSelectionDeleteBtn;
    this.videoSelectionLayout = videoSelectionLayout;
    this.videoSelectionText = videoSelectionText;
    this.videoUploadButton = videoUploadButton;
  }

  /**
   * Abstract, so whether a new value refreshes any view depends on the subclass; getIsLoading
   * below only returns the last stored value.
   */
  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setShowingFilter(@Nullable Boolean showingFilter);

  @Nullable
  public Boolean getShowingFilter() {
    return mShowingFilter;
  }

  /**
   * filterIsOpen and showingFilter are separate flags with separate fields; setting one leaves the
   * other unchanged.
   */
  public abstract void setFilterIsOpen(@Nullable Boolean filterIsOpen);

  @Nullable
  public Boolean getFilterIsOpen() {
    return mFilterIsOpen;
  }

  public abstract void setShowNoResults(@Nullable Boolean showNoResults);

  @Nullable
  public Boolean getShowNoResults() {
    return mShowNoResults;
  }

  /**
   * showNoVideos, showNoNetwork and showNoResults are independent fields, and nothing here keeps
   * them mutually exclusive.
   */
  public abstract void setShowNoVideos(@Nullable Boolean showNoVideos);

  @Nullable
  public Boolean getShowNoVideos() {
    return mShowNoVideos;
  }

  public abstract void setShowNoNetwork(@Nullable Boolean showNoNetwork);

  @Nullable
  public Boolean getShowNoNetwork() {
    return mShowNoNetwork;
  }

  public abstract void setShowingDialog(@Nullable Boolean showingDialog);

  @Nullable
  public Boolean getShowingDialog() {
    return mShowingDialog;
  }

  public abstract void setIsUploadEnabled(@Nullable Boolean isUploadEnabled);

  @Nullable
  public Boolean getIsUploadEnabled() {
    return mIsUploadEnabled;
  }

  /**
   * Same pattern as the other flags: the subclass stores the value and getIsSelectionModeEnabled
   * reads it back unchanged.
   */
  public abstract void setIsSelectionModeEnabled(@Nullable Boolean isSelectionModeEnabled);

  @Nullable
  public Boolean getIsSelectionModeEnabled() {
    return mIsSelectionModeEnabled;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; with true, the inflated view is
   * added to root too.
   */
  @NonNull
  public static VideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static VideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoFragmentBinding>inflateInternal(inflater, R.layout.fragment_videos, root, attachToRoot, component);
  }

  @NonNull
  public static VideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so container layout parameters are absent until the view is
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static VideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false match the four-argument form called with (inflater, null, false,
    // component).
    return ViewDataBinding.<VideoFragmentBinding>inflateInternal(inflater, R.layout.fragment_videos, null, false, component);
  }

  /**
   * For a view already inflated from fragment_videos; the view passed must be that layout's root.
   */
  public static VideoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static VideoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected base bind returns ViewDataBinding, so the cast narrows it to this class.
    return (VideoFragmentBinding)bind(component, view, R.layout.fragment_videos);
  }
}
