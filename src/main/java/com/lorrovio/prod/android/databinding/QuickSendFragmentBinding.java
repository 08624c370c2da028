/*
 * Gives typed access to every view of the quick-send screen and holds seven nullable Boolean flags
 * that the layout's binding expressions read. A caller first gets an instance through one of the
 * static inflate or bind factories. It then sets flags through the setters and reads or wires up
 * the exposed views. The setters are abstract, so storing a flag and pushing it into the views is
 * left to a concrete subclass. The getters only return the protected fields that the subclass
 * writes. Every factory resolves the same layout resource, R.layout.fragment_quick_send, and uses
 * the default binding component when the caller passes none.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;
import com.lorrovio.prod.android.views.CustomNestedScrollview;

/**
 * The suppression covers the whole class body, including the cast of the generic bind result in
 * bind(view, component).
 */
@SuppressWarnings("unchecked")
public abstract class QuickSendFragmentBinding extends ViewDataBinding {
  /**
   * Each flag is a boxed Boolean, so it stays null until its setter runs and the subclass stores a
   * value. Code reading a flag through its getter must therefore handle null as well as true and
   * false.
   */
  @Bindable
  protected Boolean mIsShowingTemplates;

  @Bindable
  protected Boolean mIsShowingContacts;

  @Bindable
  protected Boolean mIsShowingPreviewAndSend;

  @Bindable
  protected Boolean mIsShowingSuggestions;

  @Bindable
  protected Boolean mIsSendEnabled;

  @Bindable
  protected Boolean mIsSending;

  @Bindable
  protected Boolean mHasLoadedTemplate;

  /**
   * The view references are final and assigned once in the constructor, so they point at the same
   * view objects for the whole life of this binding.
   */
  @NonNull
  public final Button changeTemplateButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout fragmentQuickSendContactsFrameLayout;

  @NonNull
  public final RelativeLayout fragmentQuickSendMessageEditLayout;

  @NonNull
  public final EditText fragmentQuickSendMessageEditText;

  @NonNull
  public final RelativeLayout fragmentQuickSendParentLayout;

  @NonNull
  public final Button fragmentQuickSendRecipientAddButton;

  @NonNull
  public final EditText fragmentQuickSendRecipientEditText;

  /**
   * This is a nested binding for an included layout, not a view. The recipient chip views are
   * reached through its own fields.
   */
  @NonNull
  public final ItemCustomFlexboxBinding fragmentQuickSendRecipientFlexbox;

  @NonNull
  public final RelativeLayout fragmentQuickSendRecipientLayout;

  @NonNull
  public final EditText fragmentQuickSendSubjectEditText;

  @NonNull
  public final RelativeLayout fragmentQuickSendSubjectLayout;

  @NonNull
  public final FrameLayout fragmentQuickSendTemplatesFrameLayout;

  @NonNull
  public final CustomNestedScrollview fragmentQuicksendScrollView;

  @NonNull
  public final RelativeLayout fragmentToolbar;

  @NonNull
  public final TextView messagePreviewTitle;

  @NonNull
  public final TextView previewAndSendBackButton;

  @NonNull
  public final RelativeLayout previewAndSendFrame;

  @NonNull
  public final RelativeLayout previewAndSendMainContent;

  @NonNull
  public final Button previewAndSendSendButton;

  @NonNull
  public final WebView previewAndSendWebView;

  /**
   * Like the flexbox field, this holds the included sending splash's binding, whose views belong
   * to that nested object.
   */
  @NonNull
  public final IncludeQuickSendSendingSplashBinding quickSendSendingSplashLayout;

  @NonNull
  public final RelativeLayout sendButton;

  @NonNull
  public final ImageView templatePreviewImage;

  @NonNull
  public final RelativeLayout templatePreviewLayout;

  @NonNull
  public final TextView templatePreviewSubTitle;

  @NonNull
  public final TextView templatePreviewTitle;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView videoPreviewImage;

  @NonNull
  public final RelativeLayout videoPreviewLayout;

  @NonNull
  public final TextView videoPreviewSubTitle;

  @NonNull
  public final TextView videoPreviewTitle;

  /**
   * The subclass passes the views in the same order as the fields are declared. _bindingComponent,
   * _root and _localFieldCount go unchanged to ViewDataBinding.
   */
  protected QuickSendFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button changeTemplateButton, ImageView closeButton,
      FrameLayout fragmentQuickSendContactsFrameLayout,
      RelativeLayout fragmentQuickSendMessageEditLayout, EditText fragmentQuickSendMessageEditText,
      RelativeLayout fragmentQuickSendParentLayout, Button fragmentQuickSendRecipientAddButton,
      EditText fragmentQuickSendRecipientEditText,
      ItemCustomFlexboxBinding fragmentQuickSendRecipientFlexbox,
      RelativeLayout fragmentQuickSendRecipientLayout, EditText fragmentQuickSendSubjectEditText,
      RelativeLayout fragmentQuickSendSubjectLayout,
      FrameLayout fragmentQuickSendTemplatesFrameLayout,
      CustomNestedScrollview fragmentQuicksendScrollView, RelativeLayout fragmentToolbar,
      TextView messagePreviewTitle, TextView previewAndSendBackButton,
      RelativeLayout previewAndSendFrame, RelativeLayout previewAndSendMainContent,
      Button previewAndSendSendButton, WebView previewAndSendWebView,
      IncludeQuickSendSendingSplashBinding quickSendSendingSplashLayout, RelativeLayout sendButton,
      ImageView templatePreviewImage, RelativeLayout templatePreviewLayout,
      TextView templatePreviewSubTitle, TextView templatePreviewTitle, TextView titleText,
      ImageView videoPreviewImage, RelativeLayout videoPreviewLayout,
      TextView videoPreviewSubTitle, TextView videoPreviewTitle) {
    // Java requires the super call before any field assignment, and the final view fields must
    // each be assigned exactly once after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.changeTemplateButton = changeTemplateButton;
    this.closeButton = closeButton;
    this.fragmentQuickSendContactsFrameLayout = fragmentQuickSendContactsFrameLayout;
    this.fragmentQuickSendMessageEditLayout = fragmentQuickSendMessageEditLayout;
    this.fragmentQuickSendMessageEditText = fragmentQuickSendMessageEditText;
    this.fragmentQuickSendParentLayout = fragmentQuickSendParentLayout;
    this.fragmentQuickSendRecipientAddButton = fragmentQuickSendRecipientAddButton;
    this.fragmentQuickSendRecipientEditText = fragmentQuickSendRecipientEditText;
    this.fragmentQuickSendRecipientFlexbox = fragmentQuickSendRecipientFlexbox;
    this.fragmentQuickSendRecipientLayout = fragmentQuickSendRecipientLayout;
    this.fragmentQuickSendSubjectEditText = fragmentQuickSendSubjectEditText;
    this.fragmentQuickSendSubjectLayout = fragmentQuickSendSubjectLayout;
    this.fragmentQuickSendTemplatesFrameLayout = fragmentQuickSendTemplatesFrameLayout;
    this.fragmentQuicksendScrollView = fragmentQuicksendScrollView;
    this.fragmentToolbar = fragmentToolbar;
    this.messagePreviewTitle = messagePreviewTitle;
    this.previewAndSendBackButton = previewAndSendBackButton;
    this.previewAndSendFrame = previewAndSendFrame;
    this.previewAndSendMainContent = previewAndSendMainContent;
    this.previewAndSendSendButton = previewAndSendSendButton;
    this.previewAndSendWebView = previewAndSendWebView;
    this.quickSendSendingSplashLayout = quickSendSendingSplashLayout;
    this.sendButton = sendButton;
    this.templatePreviewImage = templatePreviewImage;
    this.templatePreviewLayout = templatePreviewLayout;
    this.templatePreviewSubTitle = templatePreviewSubTitle;
    this.templatePreviewTitle = templatePreviewTitle;
    this.titleText = titleText;
    this.videoPreviewImage = videoPreviewImage;
    this.videoPreviewLayout = videoPreviewLayout;
    this.videoPreviewSubTitle = videoPreviewSubTitle;
    this.videoPreviewTitle = videoPreviewTitle;
  }

  /**
   * A subclass supplies this setter. Until it runs, getIsShowingTemplates returns null rather than
   * false.
   */
  public abstract void setIsShowingTemplates(@Nullable Boolean isShowingTemplates);

  /**
   * Returns the field as last stored by the subclass's setter, or null if nothing has been set.
   */
  @Nullable
  public Boolean getIsShowingTemplates() {
    return mIsShowingTemplates;
  }

  /**
   * Abstract like the other setters, so a concrete subclass decides how the contacts flag reaches
   * the views.
   */
  public abstract void setIsShowingContacts(@Nullable Boolean isShowingContacts);

  @Nullable
  public Boolean getIsShowingContacts() {
    return mIsShowingContacts;
  }

  public abstract void setIsShowingPreviewAndSend(@Nullable Boolean isShowingPreviewAndSend);

  @Nullable
  public Boolean getIsShowingPreviewAndSend() {
    return mIsShowingPreviewAndSend;
  }

  public abstract void setIsShowingSuggestions(@Nullable Boolean isShowingSuggestions);

  @Nullable
  public Boolean getIsShowingSuggestions() {
    return mIsShowingSuggestions;
  }

  /**
   * The send-enabled flag is kept separately from isSending, so a caller can hold both states at
   * once and the layout can react to each.
   */
  public abstract void setIsSendEnabled(@Nullable Boolean isSendEnabled);

  @Nullable
  public Boolean getIsSendEnabled() {
    return mIsSendEnabled;
  }

  public abstract void setIsSending(@Nullable Boolean isSending);

  @Nullable
  public Boolean getIsSending() {
    return mIsSending;
  }

  public abstract void setHasLoadedTemplate(@Nullable Boolean hasLoadedTemplate);

  @Nullable
  public Boolean getHasLoadedTemplate() {
    return mHasLoadedTemplate;
  }

  /**
   * Inflates with the library's default component. For example, inflate(inflater, container,
   * false) returns a binding whose root is not yet added to container, and the caller attaches or
   * returns getRoot() itself.
   */
  @NonNull
  public static QuickSendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickSendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the quick-send layout into root when attachToRoot is true and
    // returns the binding typed as this class.
    return ViewDataBinding.<QuickSendFragmentBinding>inflateInternal(inflater, R.layout.fragment_quick_send, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, for a caller that adds the root view elsewhere.
   */
  @NonNull
  public static QuickSendFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickSendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, LayoutInflater cannot resolve the root element's
    // layout parameters against a container. The root's size must therefore come from wherever the
    // view is later added.
    return ViewDataBinding.<QuickSendFragmentBinding>inflateInternal(inflater, R.layout.fragment_quick_send, null, false, component);
  }

  /**
   * Binds to a view that already exists instead of inflating. The view must be the root of the
   * quick-send layout, because the resource id passed below is fixed.
   */
  public static QuickSendFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuickSendFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind returns the base type. The cast relies on
    // R.layout.fragment_quick_send mapping to a subclass of this class.
    return (QuickSendFragmentBinding)bind(component, view, R.layout.fragment_quick_send);
  }
}
