/*
 * Exposes the views of the dialog_review_feedback layout together with three nullable Boolean
 * variables: show star rating, showing confirmation and showing content. The views are fixed
 * handles set once in the constructor. The variables are written only through abstract setters
 * that a subclass implements to store the value and schedule a rebind, while the getters read the
 * stored field. Instances come from the static inflate and bind methods, which all resolve to
 * ViewDataBinding for this layout id.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

public abstract class DialogReviewFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View captureLayout;

  @NonNull
  public final TextView charLength;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RelativeLayout confirmation;

  @NonNull
  public final TextView confirmationDescription;

  @NonNull
  public final ImageView confirmationIcon;

  @NonNull
  public final Button confirmationOkButton;

  @NonNull
  public final TextView confirmationTitle;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView description;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RelativeLayout editTextLayout;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final LinearLayout starLayout;

  @NonNull
  public final TextView title;

  /**
   * Holds the last value given to setShowStarRating. The subclass treats null as false and then
   * hides starLayout.
   */
  @Bindable
  protected Boolean mShowStarRating;

  /**
   * Holds the last value given to setShowingConfirmation, which drives the confirmation panel's
   * visibility in the subclass.
   */
  @Bindable
  protected Boolean mShowingConfirmation;

  /**
   * Holds the last value given to setShowingContent, which drives the content panel's visibility
   * in the subclass.
   */
  @Bindable
  protected Boolean mShowingContent;

  /**
   * The three Boolean variables are not constructor arguments. They start as null and are set
   * later through the setters.
   */
  protected DialogReviewFeedbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelButton, View captureLayout, TextView charLength,
      ImageView closeButton, RelativeLayout confirmation, TextView confirmationDescription,
      ImageView confirmationIcon, Button confirmationOkButton, TextView confirmationTitle,
      RelativeLayout content, TextView description, EditText editText, RelativeLayout editTextLayout,
      Button sendButton, ImageView star1, ImageView star2, ImageView star3, ImageView star4,
      ImageView star5, LinearLayout starLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.captureLayout = captureLayout;
    this.charLength = charLength;
    this.closeButton = closeButton;
    this.confirmation = confirmation;
    this.confirmationDescription = confirmationDescription;
    this.confirmationIcon = confirmationIcon;
    this.confirmationOkButton = confirmationOkButton;
    this.confirmationTitle = confirmationTitle;
    this.content = content;
    this.description = description;
    this.editText = editText;
    this.editTextLayout = editTextLayout;
    this.sendButton = sendButton;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.starLayout = starLayout;
    this.title = title;
  }

  /**
   * The implementation stores the value, marks its dirty bit and schedules a rebind. The getter
   * below returns whatever was last stored, null included.
   */
  public abstract void setShowStarRating(@Nullable Boolean ShowStarRating);

  @Nullable
  public Boolean getShowStarRating() {
    return mShowStarRating;
  }

  public abstract void setShowingConfirmation(@Nullable Boolean ShowingConfirmation);

  @Nullable
  public Boolean getShowingConfirmation() {
    return mShowingConfirmation;
  }

  public abstract void setShowingContent(@Nullable Boolean ShowingContent);

  @Nullable
  public Boolean getShowingContent() {
    return mShowingContent;
  }

  /**
   * Uses the default binding component. attachToRoot controls whether the tree is added to root or
   * root only supplies layout parameters.
   */
  @NonNull
  public static DialogReviewFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end here, passing R.layout.dialog_review_feedback with the given parent,
   * attach flag and component.
   */
  @Deprecated
  @NonNull
  public static DialogReviewFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogReviewFeedbackBinding>inflateInternal(inflater, R.layout.dialog_review_feedback, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent and no parent layout parameters.
   */
  @NonNull
  public static DialogReviewFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReviewFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogReviewFeedbackBinding>inflateInternal(inflater, R.layout.dialog_review_feedback, null, false, component);
  }

  /**
   * Wraps an existing root of dialog_review_feedback instead of inflating a new tree.
   */
  @NonNull
  public static DialogReviewFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReviewFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding returned for this layout id to this class.
    return (DialogReviewFeedbackBinding)bind(component, view, R.layout.dialog_review_feedback);
  }
}
