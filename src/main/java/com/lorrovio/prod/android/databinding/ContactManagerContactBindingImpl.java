/*
 * Binds a contact row's name, email and caret to three of its seven values. setName, setEmail and
 * setIsList each store the value, set a dirty bit, notify listeners and request a rebind, while
 * the other four setters only store the field. executeBindings takes and clears the bits under the
 * lock. It then sets the caret visibility and the two texts when their own bit or the full-rebind
 * bit 0x80 is present.
 */
package com.lorrovio.prod.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrovio.prod.android.R;

public class ContactManagerContactBindingImpl extends ContactManagerContactBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 4 to 6 come from ids. The root in slot 0 and the views in slots 1 to 3 are found by
    // binding tags, which the constructor clears.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.iconImage, 4);
    sViewsWithIds.put(R.id.content, 5);
    sViewsWithIds.put(R.id.breaker, 6);
  }

  public ContactManagerContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots match the seven views handed to the base constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ContactManagerContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[6]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.RelativeLayout) bindings[0]
        );
    this.caret.setTag(null);
    this.emailText.setTag(null);
    this.nameText.setTag(null);
    this.parent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x80 is part of each mask, 0x90, 0xc0 and 0x84, so a full rebind sets all three bound
        // views.
        mDirtyFlags = 0x80L;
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
    // An unknown id leaves variableSet false; a value of the wrong type throws from the cast.
    if (59 == variableId) {
      setIsSelected((Boolean) variable);
    }
    else if (118 == variableId) {
      setShowingExtras((Boolean) variable);
    }
    else if (83 == variableId) {
      setName((String) variable);
    }
    else if (35 == variableId) {
      setHasNextExtra((Boolean) variable);
    }
    else if (50 == variableId) {
      setIsList((Boolean) variable);
    }
    else if (38 == variableId) {
      setHasPreviousExtra((Boolean) variable);
    }
    else if (17 == variableId) {
      setEmail((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setIsSelected(@Nullable Boolean IsSelected) {
    this.mIsSelected = IsSelected;
  }
  public void setIsList(@Nullable Boolean IsList) {
    this.mIsList = IsList;
    synchronized(this) {
      // Bit 0x10 reaches the caret through the 0x90 mask.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }
  public void setName(@Nullable String Name) {
    this.mName = Name;
    synchronized(this) {
      // Bit 0x4 reaches nameText through the 0x84 mask.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(83);
    super.requestRebind();
  }
  public void setEmail(@Nullable String Email) {
    this.mEmail = Email;
    synchronized(this) {
      // Bit 0x40 reaches emailText through the 0xc0 mask.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }
  public void setShowingExtras(@Nullable Boolean ShowingExtras) {
    this.mShowingExtras = ShowingExtras;
  }
  public void setHasPreviousExtra(@Nullable Boolean HasPreviousExtra) {
    this.mHasPreviousExtra = HasPreviousExtra;
  }
  public void setHasNextExtra(@Nullable Boolean HasNextExtra) {
    this.mHasNextExtra = HasNextExtra;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the bits together means a setter that runs mid-bind leaves its bit for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String name = mName;
    java.lang.Boolean isList = mIsList;
    java.lang.String email = mEmail;
    int caretVisibility = 0;

    if ((dirtyFlags & 0x90L) != 0) {
      // A null isList unboxes to false, so the caret becomes GONE; true makes it VISIBLE.
      boolean isListValue = androidx.databinding.ViewDataBinding.safeUnbox(isList);
      if((dirtyFlags & 0x90L) != 0) {
        if(isListValue) {
                // Records the branch taken; the visibility is still picked from isListValue
                // itself.
                dirtyFlags |= 0x200L;
        }
        else {
                dirtyFlags |= 0x100L;
        }
      }
        caretVisibility = ((isListValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x90L) != 0) {
              this.caret.setVisibility(caretVisibility);
    }
    // The texts are updated separately, so setting only the name leaves emailText untouched.
    if ((dirtyFlags & 0xc0L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, email);
    }
    if ((dirtyFlags & 0x84L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 2 (0x4L): name
      flag 4 (0x10L): isList
      flag 6 (0x40L): email
      flag 7 (0x80L): full rebind
      flag 8 (0x100L): isList is false
      flag 9 (0x200L): isList is true
  flag mapping end*/
}
