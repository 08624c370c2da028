/*
 * Declares the base binding for the contact manager layout. It exposes thirteen views as final
 * fields, two bindable values for visibility and the selected tab, and static factories that
 * inflate or bind the layout. The constructor only stores references a subclass passes in, and the
 * subclass must implement the two setters that turn value changes into view updates. The getters
 * return the last value stored by those setters, or null before either is called.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lorrovio.prod.android.R;
import com.lorrovio.prod.android.views.ContactManager;

public abstract class ContactManagerBinding extends ViewDataBinding {
  @NonNull
  public final ContactManager contactManagementParent;

  @NonNull
  public final RelativeLayout tabBar;

  @NonNull
  public final RelativeLayout tabBarButtonLorroVio;

  @NonNull
  public final ImageView tabBarButtonLorroVioSlider;

  @NonNull
  public final TextView tabBarButtonLorroVioText;

  @NonNull
  public final RelativeLayout tabBarButtonContacts;

  @NonNull
  public final ImageView tabBarButtonContactsSlider;

  @NonNull
  public final TextView tabBarButtonContactsText;

  @NonNull
  public final RelativeLayout tabBarButtonLists;

  @NonNull
  public final ImageView tabBarButtonListsSlider;

  @NonNull
  public final TextView tabBarButtonListsText;

  @NonNull
  public final LinearLayout tabBarButtons;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Read when the subclass binds, where null counts as false.
   */
  @Bindable
  protected Boolean mIsVisible;

  /**
   * Index of the selected tab; the subclass unboxes null to 0.
   */
  @Bindable
  protected Integer mCurrentTab;

  /**
   * Only assigns the references given, because the view lookups and casts happen in the calling
   * subclass.
   */
  protected ContactManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContactManager contactManagementParent, RelativeLayout tabBar,
      RelativeLayout tabBarButtonLorroVio, ImageView tabBarButtonLorroVioSlider,
      TextView tabBarButtonLorroVioText, RelativeLayout tabBarButtonContacts,
      ImageView tabBarButtonContactsSlider, TextView tabBarButtonContactsText,
      RelativeLayout tabBarButtonLists, ImageView tabBarButtonListsSlider,
      TextView tabBarButtonListsText, LinearLayout tabBarButtons, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactManagementParent = contactManagementParent;
    this.tabBar = tabBar;
    this.tabBarButtonLorroVio = tabBarButtonLorroVio;
    this.tabBarButtonLorroVioSlider = tabBarButtonLorroVioSlider;
    this.tabBarButtonLorroVioText = tabBarButtonLorroVioText;
    this.tabBarButtonContacts = tabBarButtonContacts;
    this.tabBarButtonContactsSlider = tabBarButtonContactsSlider;
    this.tabBarButtonContactsText = tabBarButtonContactsText;
    this.tabBarButtonLists = tabBarButtonLists;
    this.tabBarButtonListsSlider = tabBarButtonListsSlider;
    this.tabBarButtonListsText = tabBarButtonListsText;
    this.tabBarButtons = tabBarButtons;
    this.viewPager = viewPager;
  }

  /**
   * Left abstract so the subclass can mark the value dirty and schedule a rebind as well as
   * storing it.
   */
  public abstract void setIsVisible(@Nullable Boolean isVisible);

  @Nullable
  public Boolean getIsVisible() {
    return mIsVisible;
  }

  public abstract void setCurrentTab(@Nullable Integer currentTab);

  @Nullable
  public Integer getCurrentTab() {
    return mCurrentTab;
  }

  /**
   * Picks the default binding component, and the overload below then inflates the contact manager
   * layout into root, attaching it only when attachToRoot is true.
   */
  @NonNull
  public static ContactManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContactManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContactManagerBinding>inflateInternal(inflater, R.layout.include_contact_manager, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is never attached to a container.
   */
  @NonNull
  public static ContactManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContactManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContactManagerBinding>inflateInternal(inflater, R.layout.include_contact_manager, null, false, component);
  }

  /**
   * Binds a view already inflated from the contact manager layout. The cast in the overload
   * assumes the view came from that layout.
   */
  @NonNull
  public static ContactManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContactManagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContactManagerBinding)bind(component, view, R.layout.include_contact_manager);
  }
}
