/*
 * Keeps the contact manager's root visibility and its three tab sliders in step with two values,
 * isVisible and currentTab. Each setter stores its value, sets one dirty bit, notifies listeners
 * and asks for a rebind. executeBindings later takes and clears the bits under the lock and
 * updates only the views whose own bit, or the full-rebind bit, is set. The visibility numbers
 * come from integer resources, not from View constants.
 */
package com.lorrovio.prod.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrovio.prod.android.R;

public class ContactManagerBindingImpl extends ContactManagerBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 4 to 12 come from ids. Slots 0 to 3, the root and the three sliders, have no id here
    // and are found through their binding tags, which the constructor then clears.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tabBar, 4);
    sViewsWithIds.put(R.id.tabBarButtons, 5);
    sViewsWithIds.put(R.id.tabBarButtonLorroVio, 6);
    sViewsWithIds.put(R.id.tabBarButtonLorroVioText, 7);
    sViewsWithIds.put(R.id.tabBarButtonLists, 8);
    sViewsWithIds.put(R.id.tabBarButtonListsText, 9);
    sViewsWithIds.put(R.id.tabBarButtonContacts, 10);
    sViewsWithIds.put(R.id.tabBarButtonContactsText, 11);
    sViewsWithIds.put(R.id.viewPager, 12);
  }

  public ContactManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirteen slots, one for each view passed to the base constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ContactManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.lorrovio.prod.android.views.ContactManager) bindings[0]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.RelativeLayout) bindings[10]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[11]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.viewpager2.widget.ViewPager2) bindings[12]
        );
    // Removes the binding tags from the four tagged views now that they are mapped.
    this.contactManagementParent.setTag(null);
    this.tabBarButtonLorroVioSlider.setTag(null);
    this.tabBarButtonContactsSlider.setTag(null);
    this.tabBarButtonListsSlider.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the full-rebind bit 0x4, which both masks 0x5 and 0x6 in executeBindings
        // include, so every bound view is refreshed.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Routes a variable id to its setter and reports false for any other id; a value of the wrong
    // type fails the cast.
    if (79 == variableId) {
      setIsVisible((Boolean) variable);
    }
    else if (14 == variableId) {
      setCurrentTab((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setIsVisible(@Nullable Boolean IsVisible) {
    this.mIsVisible = IsVisible;
    // The field is written before the bit is set, so a rebind that sees the bit also sees the new
    // value.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(79);
    super.requestRebind();
  }
  public void setCurrentTab(@Nullable Integer CurrentTab) {
    this.mCurrentTab = CurrentTab;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the bits in one locked step. A setter that runs during the bind sets bits
    // for the next pass and is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean isVisible = mIsVisible;
    java.lang.Integer currentTab = mCurrentTab;

    int contactManagementParentVisibility = 0;
    int tabBarButtonLorroVioSliderVisibility = 0;
    int tabBarButtonContactsSliderVisibility = 0;
    int tabBarButtonListsSliderVisibility = 0;

    if ((dirtyFlags & 0x5L) != 0) {
      // A null isVisible unboxes to false, which hides the root with the xml_gone value.
      boolean isVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(isVisible);
      if((dirtyFlags & 0x5L) != 0) {
        if(isVisibleValue) {
                // These extra bits only record which branch was taken; the visibility itself is
                // chosen from the boolean.
                dirtyFlags |= 0x40L;
        }
        else {
                dirtyFlags |= 0x20L;
        }
      }
        contactManagementParentVisibility = ((isVisibleValue) ? (this.contactManagementParent.getResources().getInteger(R.integer.xml_visible)) : (this.contactManagementParent.getResources().getInteger(R.integer.xml_gone)));
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // A null tab unboxes to 0 and selects the LorroVio slider. Example: currentTab 2 makes only
      // contactsSelected true, so the contacts slider gets xml_visible and the other two get
      // xml_invisible.
      int currentTabValue = androidx.databinding.ViewDataBinding.safeUnbox(currentTab);

      // tab 0: LorroVio, tab 1: lists, tab 2: contacts
      boolean listsSelected = currentTabValue == 1;
      boolean lorroVioSelected = currentTabValue == 0;
      boolean contactsSelected = currentTabValue == 2;
      if((dirtyFlags & 0x6L) != 0) {
        if(listsSelected) {
                dirtyFlags |= 0x100L;
        }
        else {
                dirtyFlags |= 0x80L;
        }
      }
      if((dirtyFlags & 0x6L) != 0) {
        if(lorroVioSelected) {
                dirtyFlags |= 0x400L;
        }
        else {
                dirtyFlags |= 0x200L;
        }
      }
      if((dirtyFlags & 0x6L) != 0) {
        if(contactsSelected) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
      }

      // Exactly one slider gets the visible value, or none when the tab is outside 0 to 2.
      tabBarButtonListsSliderVisibility = ((listsSelected) ? (this.tabBarButtonListsSlider.getResources().getInteger(R.integer.xml_visible)) : (this.tabBarButtonListsSlider.getResources().getInteger(R.integer.xml_invisible)));
      tabBarButtonLorroVioSliderVisibility = ((lorroVioSelected) ? (this.tabBarButtonLorroVioSlider.getResources().getInteger(R.integer.xml_visible)) : (this.tabBarButtonLorroVioSlider.getResources().getInteger(R.integer.xml_invisible)));
      tabBarButtonContactsSliderVisibility = ((contactsSelected) ? (this.tabBarButtonContactsSlider.getResources().getInteger(R.integer.xml_visible)) : (this.tabBarButtonContactsSlider.getResources().getInteger(R.integer.xml_invisible)));
    }
    // Views are written only after every value is computed, and only for the groups whose bits
    // were set.
    if ((dirtyFlags & 0x5L) != 0) {
              this.contactManagementParent.setVisibility(contactManagementParentVisibility);
    }
    if ((dirtyFlags & 0x6L) != 0) {
              this.tabBarButtonLorroVioSlider.setVisibility(tabBarButtonLorroVioSliderVisibility);
              this.tabBarButtonContactsSlider.setVisibility(tabBarButtonContactsSliderVisibility);
              this.tabBarButtonListsSlider.setVisibility(tabBarButtonListsSliderVisibility);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): isVisible
      flag 1 (0x2L): currentTab
      flag 2 (0x4L): full rebind
      flag 3 (0x8L): currentTab == 2 is false
      flag 4 (0x10L): currentTab == 2 is true
      flag 5 (0x20L): isVisible is false
      flag 6 (0x40L): isVisible is true
      flag 7 (0x80L): currentTab == 1 is false
      flag 8 (0x100L): currentTab == 1 is true
      flag 9 (0x200L): currentTab == 0 is false
      flag 10 (0x400L): currentTab == 0 is true
  flag mapping end*/
}
