/*
 * Exposes fourteen views of the fragment_teams layout as public final fields, together with five
 * bindable nullable Boolean flags. Each flag has a concrete getter that returns its stored field
 * and an abstract setter whose implementation schedules a view update. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.fragment_teams, and both bind overloads cast
 * the binding the library returns for an existing view. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). A getter reports the last value set, not what the views
 * currently show.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorrovio.prod.android.R;

public abstract class TeamsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adminHeader;

  @NonNull
  public final LinearLayout adminOfList;

  @NonNull
  public final ImageView adminOfListCaret;

  /**
   * Shown or hidden through showingDialog by the implementation.
   */
  @NonNull
  public final FrameLayout dialogFrame;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RelativeLayout memberHeader;

  @NonNull
  public final LinearLayout memberOfList;

  @NonNull
  public final ImageView memberOfListCaret;

  /**
   * The layout's root view; the implementation takes it from slot 0 of its bindings array.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final ImageView personalCaret;

  @NonNull
  public final RelativeLayout personalHeader;

  @NonNull
  public final LinearLayout personalList;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Drives the visibility of a progress bar that has no public field; null counts as false when
   * bound.
   */
  @Bindable
  protected Boolean mLoading;

  /**
   * Drives the visibility of an unnamed LinearLayout that is not exposed as a field; null hides
   * it.
   */
  @Bindable
  protected Boolean mHasPersonalAccount;

  /**
   * Drives dialogFrame's visibility; null hides the frame.
   */
  @Bindable
  protected Boolean mShowingDialog;

  /**
   * Drives the visibility of another unexposed LinearLayout; null hides it.
   */
  @Bindable
  protected Boolean mHasAdminOf;

  /**
   * Drives the visibility of a third unexposed LinearLayout; null hides it.
   */
  @Bindable
  protected Boolean mHasMemberOf;

  /**
   * Parameters follow the field order rather than the layout order; the implementation casts each
   * one from its matching bindings slot.
   */
  protected TeamsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adminHeader, LinearLayout adminOfList, ImageView adminOfListCaret,
      FrameLayout dialogFrame, LinearLayout header, RelativeLayout memberHeader,
      LinearLayout memberOfList, ImageView memberOfListCaret, RelativeLayout parent,
      ImageView personalCaret, RelativeLayout personalHeader, LinearLayout personalList,
      Button saveButton, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adminHeader = adminHeader;
    this.adminOfList = adminOfList;
    this.adminOfListCaret = adminOfListCaret;
    this.dialogFrame = dialogFrame;
    this.header = header;
    this.memberHeader = memberHeader;
    this.memberOfList = memberOfList;
    this.memberOfListCaret = memberOfListCaret;
    this.parent = parent;
    this.personalCaret = personalCaret;
    this.personalHeader = personalHeader;
    this.personalList = personalList;
    this.saveButton = saveButton;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Each setter updates the views on the next binding pass, not immediately.
   */
  public abstract void setLoading(@Nullable Boolean Loading);

  @Nullable
  public Boolean getLoading() {
    return mLoading;
  }

  public abstract void setHasPersonalAccount(@Nullable Boolean HasPersonalAccount);

  @Nullable
  public Boolean getHasPersonalAccount() {
    return mHasPersonalAccount;
  }

  public abstract void setShowingDialog(@Nullable Boolean ShowingDialog);

  @Nullable
  public Boolean getShowingDialog() {
    return mShowingDialog;
  }

  public abstract void setHasAdminOf(@Nullable Boolean HasAdminOf);

  @Nullable
  public Boolean getHasAdminOf() {
    return mHasAdminOf;
  }

  public abstract void setHasMemberOf(@Nullable Boolean HasMemberOf);

  @Nullable
  public Boolean getHasMemberOf() {
    return mHasMemberOf;
  }

  @NonNull
  public static TeamsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<TeamsFragmentBinding>inflateInternal(inflater, R.layout.fragment_teams, root, attachToRoot, component);
  }

  @NonNull
  public static TeamsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is neither attached nor given a container's layout
    // parameters.
    return ViewDataBinding.<TeamsFragmentBinding>inflateInternal(inflater, R.layout.fragment_teams, null, false, component);
  }

  @NonNull
  public static TeamsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The library finds the binding by the fragment_teams layout id given here, and the result is
    // cast to this type.
    return (TeamsFragmentBinding)bind(component, view, R.layout.fragment_teams);
  }
}
